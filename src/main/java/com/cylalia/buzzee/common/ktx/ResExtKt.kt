/*
 * Extension helpers that read strings and colours by resource id and set a TextView's text, colour
 * and start drawable. Int receivers read through the global application context. View receivers
 * read through the view's own context, whose configuration, such as language, can differ from the
 * application's. Many names are aliases that forward to textString, setTextAnimated or
 * setDrawableStart.
 */
package com.cylalia.buzzee.common.ktx

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Reads through the application context, so any per-activity language context is not used.
 */
fun @receiver:StringRes Int.getResString(): String = application.getString(this)

fun @receiver:StringRes Int.toResString(): String = application.getString(this)

/**
 * Reads through the view's context, as do getResourceString and stringOf below.
 */
fun View.resolveString(@StringRes resId: Int): String = context.getString(resId)

fun View.getResourceString(@StringRes resId: Int): String = context.getString(resId)

fun View.stringOf(@StringRes resId: Int): String = context.getString(resId)

fun View.getResColor(@ColorRes resId: Int): Int = ContextCompat.getColor(context, resId)

fun View.colorOf(@ColorRes resId: Int): Int = ContextCompat.getColor(context, resId)

fun TextView.setTextColorRes(@ColorRes resId: Int) = setTextColor(ContextCompat.getColor(context, resId))

// Text of text views ------------------------------------------------------------------------------

/** The view's text, trimmed; never null. */
fun TextView.textString(): String = text?.toString()?.trim().orEmpty()

fun TextView.textOf(): String = textString()

/**
 * A property and a function may share the name textOf, and Kotlin tells them apart by the call
 * parentheses.
 */
val TextView.textOf: String
    get() = textString()

fun TextView.textValue(): String = textString()

fun TextView.getTextValue(): String = textString()

fun TextView.getTextString(): String = textString()

fun TextView.getContent(): String = textString()

fun String?.isEmptyText(): Boolean = this.isNullOrEmpty()

fun String?.isBlankText(): Boolean = this.isNullOrBlank()

fun String?.isBlankString(): Boolean = this.isNullOrBlank()

/** True for null, empty and "null" texts. */
fun String?.isEmptyValue(): Boolean = this.isNullOrEmpty() || this == "null"

/** Sets the text; when animate is true the new text fades in. */
fun TextView.setTextAnimated(text: CharSequence?, animate: Boolean) {
    // The text is set before the fade starts. Because alpha is reset to 0, a call during a running
    // fade restarts it from invisible, and with animate false the current alpha is left alone.
    this.text = text
    if (animate) {
        alpha = 0f
        animate().alpha(1f).setDuration(200).start()
    }
}

fun TextView.setVibeTime(text: CharSequence?, animate: Boolean) = setTextAnimated(text, animate)

fun TextView.setReactionTime(text: CharSequence?, animate: Boolean) = setTextAnimated(text, animate)

// Compound drawables ------------------------------------------------------------------------------

/** Puts the drawable at the start of the text; 0 removes it. */
fun TextView.setDrawableStart(@DrawableRes resId: Int = 0) =
    setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0)

fun TextView.setCompoundDrawable(@DrawableRes resId: Int = 0) = setDrawableStart(resId)

fun TextView.setDrawableStartId(@DrawableRes resId: Int = 0) = setDrawableStart(resId)

/**
 * Unlike setDrawableStart, this uses absolute left, so in right-to-left layouts the icon stays on
 * the left side.
 */
fun TextView.setDrawableLeft(@DrawableRes icRes: Int = 0) =
    setCompoundDrawablesWithIntrinsicBounds(icRes, 0, 0, 0)

fun TextView.setDrawable(@DrawableRes resId: Int = 0) = setDrawableStart(resId)
