/*
 * Click and touch helpers for views. onClick is the single place that installs a
 * DebouncedClickListener; every renamed variant and every list helper delegates to it, so all of
 * them share the same 500 ms rule. Each view keeps its last click time in a view tag under one
 * fixed key. onMultiClick uses a separate MultiClickListener with fresh counters per call. Touch
 * and long-click helpers bypass debouncing entirely.
 */
package com.cylalia.buzzee.common.ktx

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Ref

/** Clicks closer than this (ms) to the previous handled click of the same view are ignored. */
const val SAFE_CLICK_INTERVAL = 500

/**
 * A getter returning one constant, so every view stores its time under the same key but in its own
 * tag, and the timing is per view.
 */
private val View.lastClickTag: Int
    get() = 0x7f0e_1001

/**
 * Returns null when no time has been stored, or when the tag under that key is not a Long.
 */
fun View.getLastClickTime(): Long? = getTag(lastClickTag) as? Long

fun View.setLastClickTime(time: Long) = setTag(lastClickTag, time)

/** Sets a click listener that ignores repeated clicks within [SAFE_CLICK_INTERVAL]. */
fun View.onClick(action: (View) -> Unit) {
    // The listener's lambda ignores the view it is handed and passes this view, which is the same
    // view it was set on.
    setOnClickListener(DebouncedClickListener(SAFE_CLICK_INTERVAL, this, { action(this) }, false))
}

fun View.setOnSafeClickListener(action: (View) -> Unit) = onClick(action)
fun View.setOnClick(action: (View) -> Unit) = onClick(action)
fun View.setClickListener(action: (View) -> Unit) = onClick(action)
fun View.click(action: (View) -> Unit) = onClick(action)
fun View.onSingleClick(action: (View) -> Unit) = onClick(action)
fun View.setOnSafeClick(action: (View) -> Unit) = onClick(action)
fun View.setSafeClickListener(action: (View) -> Unit) = onClick(action)
fun View.setOnClickAction(action: (View) -> Unit) = onClick(action)
fun View.setOnSingleClick(action: (View) -> Unit) = onClick(action)
fun View.setSafeClick(action: (View) -> Unit) = onClick(action)
fun View.throttleClick(action: (View) -> Unit) = onClick(action)
fun View.setClickAction(action: (View) -> Unit) = onClick(action)
fun View.setOnViewClick(action: (View) -> Unit) = onClick(action)
fun View.onSafeClick(action: (View) -> Unit) = onClick(action)
fun View.onClickNoRepeat(action: (View) -> Unit) = onClick(action)
fun View.clickNoRepeat(action: (View) -> Unit) = onClick(action)
fun View.clickView(action: (View) -> Unit) = onClick(action)
fun View.setOnSingleClickListener(action: (View) -> Unit) = onClick(action)
fun View.clickTrack(action: (View) -> Unit) = onClick(action)

/** A debounced click that first plays a short press animation. */
fun View.clickWithAnim(action: (View) -> Unit) = onClick {
    // Shrinks to 90% in 80 ms, then grows back in 80 ms. The action runs immediately at the start
    // of that 160 ms and does not wait for the animation.
    animate().scaleX(0.9f).scaleY(0.9f).setDuration(80).withEndAction {
        animate().scaleX(1f).scaleY(1f).setDuration(80).start()
    }.start()
    action(it)
}

/** Runs action after five quick clicks (each within 500 ms of the previous one). */
fun View.onMultiClick(action: () -> Unit) {
    // Fresh LongRef and IntRef holders are created on every call, so two views never share click
    // counts or timing.
    setOnClickListener(MultiClickListener(false, Ref.LongRef(), 500L, Ref.IntRef(), action, 0) {})
}

fun View.multiClick(action: () -> Unit) = onMultiClick(action)

/**
 * Null entries are skipped. Each view gets its own debounced listener, so a click on one view does
 * not block clicks on another.
 */
fun List<View?>.onClickAll(action: () -> Unit) = forEach { it?.onClick { action() } }
fun List<View?>.clickAll(action: (View) -> Unit) = forEach { it?.onClick(action) }
fun List<View?>.clickViews(action: (View) -> Unit) = forEach { it?.onClick(action) }
fun List<View?>.setOnClickListeners(action: (View) -> Unit) = forEach { it?.onClick(action) }
fun List<View?>.onEachClick(action: (View) -> Unit) = forEach { it?.onClick(action) }

/** Sets the same touch handler on every view; it returns whether it consumed the event. */
@SuppressLint("ClickableViewAccessibility")
fun List<View?>.onEachTouch(action: (View, MotionEvent) -> Boolean) =
    forEach { it?.setOnTouchListener { v, event -> action(v, event) } }

fun List<View?>.touchViews(action: (View, MotionEvent) -> Boolean) = onEachTouch(action)

/**
 * Returning true marks the long click as consumed, so no ordinary click is delivered after it.
 */
fun View.onLongClick(action: () -> Unit) = setOnLongClickListener {
    action()
    true
}

/** On click, copies the view's text to the clipboard, then runs action. */
fun TextView.copyTextOnClick(action: (View) -> Unit = {}) = onClick {
    // If the clipboard service is unavailable, the copy is skipped but action still runs. The clip
    // label is the fixed word "text".
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    clipboard?.setPrimaryClip(ClipData.newPlainText("text", text))
    action(it)
}
