/*
 * Top-level counterparts of the ResExt extensions, for callers without a receiver, including Java.
 * The text helpers do nothing for a null TextView, and the string helpers fall back to the
 * application when the view or context is null.
 */
package com.cylalia.buzzee.common.ktx

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

// Strings and colours by resource id, read from the application unless a view or context is given.

fun getStringRes(@StringRes resId: Int): String = application.getString(resId)

/**
 * A null view still yields a string, read in the application's default configuration.
 */
fun getStringRes(view: View?, @StringRes resId: Int): String = (view?.context ?: application).getString(resId)

fun getResString(@StringRes resId: Int): String = application.getString(resId)

fun resString(context: Context?, @StringRes resId: Int): String = (context ?: application).getString(resId)

fun getResourceString(context: Context?, @StringRes resId: Int): String = (context ?: application).getString(resId)

fun resolveString(view: View?, @StringRes resId: Int): String = (view?.context ?: application).getString(resId)

fun stringOf(@StringRes resId: Int): String = application.getString(resId)

fun stringRes(@StringRes resId: Int): String = application.getString(resId)

fun resolveColor(@ColorRes resId: Int): Int = ContextCompat.getColor(application, resId)

fun getColorCompat(@ColorRes resId: Int): Int = ContextCompat.getColor(application, resId)

/** The text of a text view, trimmed; "" for null. */
fun getTextString(view: TextView?): String = view?.text?.toString()?.trim().orEmpty()

/** Sets the text and, when highlight is true, fades it in. */
fun setTextWithFlag(view: TextView?, text: String, highlight: Boolean) = view?.setTextAnimated(text, highlight)

/**
 * Does the same as setTextWithFlag. A null view returns null and changes nothing.
 */
fun setTextSafely(view: TextView?, text: String, highlight: Boolean) = view?.setTextAnimated(text, highlight)

/** Puts the drawable at the start of the text, with padding pixels between them. */
fun setDrawableStart(view: TextView?, @DrawableRes resId: Int, padding: Int = 0) {
    // A null view returns before any drawable or padding changes.
    view ?: return
    view.setDrawableStart(resId)
    // The default padding of 0 overwrites any earlier compoundDrawablePadding, so callers who want
    // a gap must pass it on every call.
    view.compoundDrawablePadding = padding
}
