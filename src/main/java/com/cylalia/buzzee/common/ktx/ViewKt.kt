/*
 * View helpers used across screens. They cover visibility switches with many alias names, vararg
 * and list forms that skip null views, height and padding setters, RecyclerView spacing
 * decorations, a guarded scroll, an enable-with-dim toggle and chronometer text. Every visibility
 * form ends in visible() or gone(), so INVISIBLE is reached only through invisible().
 */
package com.cylalia.buzzee.common.ktx

import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView

// Visibility --------------------------------------------------------------------------------------

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.show() = visible()

fun View.hide() = gone()

fun View.showView() = visible()

fun View.hideView() = gone()

fun View.makeVisible() = visible()

fun View.makeGone() = gone()

fun View.setGone() = gone()

/** Shows the view when visible is true, else removes it from the layout. */
fun View.setVisible(visible: Boolean = true) {
    // The default of true means setVisible() with no argument shows the view. Hiding uses GONE, so
    // the view gives up its layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Null entries are skipped, so views from optional bindings can be passed in directly.
 */
fun visible(vararg views: View?) = views.forEach { it?.visible() }

fun gone(vararg views: View?) = views.forEach { it?.gone() }

fun show(vararg views: View?) = views.forEach { it?.visible() }

fun hide(vararg views: View?) = views.forEach { it?.gone() }

fun showView(vararg views: View?) = views.forEach { it?.visible() }

fun hideView(vararg views: View?) = views.forEach { it?.gone() }

fun makeVisible(vararg views: View?) = views.forEach { it?.visible() }

/** Shows every view when visible is true, else removes them all from the layout. */
fun setViewsVisible(views: List<View?>, visible: Boolean) = views.forEach { it?.setVisible(visible) }

fun hideViews(views: List<View?>) = views.forEach { it?.gone() }

/** Removes the views from the layout when hidden is true, else shows them. */
fun setHidden(views: List<View?>, hidden: Boolean) = views.forEach { it?.setVisible(!hidden) }

/** Turns the switch off and removes it from the layout. */
fun hideSwitch(switch: CompoundButton?) {
    // Unchecking first can fire the switch's change listener before the switch disappears. A null
    // switch does nothing.
    switch ?: return
    switch.isChecked = false
    switch.gone()
}

// Size and padding -------------------------------------------------------------------------------

fun View.setHeight(height: Int) {
    // A view with no layout params yet gets new ones with MATCH_PARENT width. Otherwise the
    // existing width is kept.
    val params = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    params.height = height
    // Assigning layoutParams back calls requestLayout, which makes the new height take effect.
    layoutParams = params
}

fun View.updateHeight(height: Int) = setHeight(height)

/**
 * Each side defaults to its current padding, so applyPadding(top = 8) changes only the top.
 */
fun View.applyPadding(left: Int = paddingLeft, top: Int = paddingTop, right: Int = paddingRight, bottom: Int = paddingBottom) {
    setPadding(left, top, right, bottom)
}

/**
 * Replaces all four sides at once; there are no defaults as in applyPadding.
 */
fun View.setRecyclerPadding(left: Int, top: Int, right: Int, bottom: Int) {
    setPadding(left, top, right, bottom)
}

// RecyclerView spacing -----------------------------------------------------------------------------

/** An item decoration that puts the given space around each item (pixels). */
class SpacingItemDecoration(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every item, including the first and last, gets all four offsets. In a vertical list with
        // top 4 and bottom 4, neighbouring items end up 8 pixels apart.
        outRect.set(left, top, right, bottom)
    }
}

/**
 * Each call adds a new decoration, and RecyclerView sums the offsets of all of them, so calling
 * any of these aliases twice doubles the spacing.
 */
fun RecyclerView.addSpacing(left: Int, top: Int, right: Int, bottom: Int) =
    addItemDecoration(SpacingItemDecoration(left, top, right, bottom))

fun RecyclerView.addSpaceDecoration(left: Int, top: Int, right: Int, bottom: Int) = addSpacing(left, top, right, bottom)

fun RecyclerView.addItemSpace(left: Int, top: Int, right: Int, bottom: Int) = addSpacing(left, top, right, bottom)

fun RecyclerView.addSpacingDecoration(left: Int, top: Int, right: Int, bottom: Int) = addSpacing(left, top, right, bottom)

fun RecyclerView.setSpacing(left: Int, top: Int, right: Int, bottom: Int) = addSpacing(left, top, right, bottom)

fun RecyclerView.setItemPadding(left: Int, top: Int, right: Int, bottom: Int) = addSpacing(left, top, right, bottom)

/** Puts a gap of margin pixels below every item but the last. */
fun RecyclerView.addDividers(margin: Int) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // getChildAdapterPosition returns -1 for a view that is being removed, which falls
            // outside the range and gets no gap.
            val position = parent.getChildAdapterPosition(view)
            val count = parent.adapter?.itemCount ?: 0
            // Subtracting 1 from count leaves out the last item. With 5 items, positions 0 to 3
            // get the margin and 4 gets 0. With no adapter, count is 0 and no item gets a gap.
            outRect.set(0, 0, 0, if (position in 0 until count - 1) margin else 0)
        }
    })
}

/** Scrolls to the item when the position is valid. */
fun RecyclerView.scrollToItem(position: Int) {
    val count = adapter?.itemCount ?: 0
    // Out-of-range positions are ignored rather than passed to scrollToPosition, and so is every
    // position when there is no adapter.
    if (position in 0 until count) scrollToPosition(position)
}

/** Rotates the view back to 0 degrees. */
fun View.rotateBack() {
    // Animates from whatever the current rotation is over 200 ms, and a view already at 0 does not
    // move.
    animate().rotation(0f).setDuration(200).start()
}

/** Enables or disables the view and dims it when disabled. */
fun View.updateEnabled(enabled: Boolean) {
    isEnabled = enabled
    // Enabling always sets full opacity, which replaces any other alpha the view had.
    alpha = if (enabled) 1f else 0.5f
}

/** The time counted since the chronometer's base, e.g. "02:05", or "01:02:05" from an hour on. */
fun Chronometer.elapsedTime(): String = formatDuration((SystemClock.elapsedRealtime() - base) / 1000)
