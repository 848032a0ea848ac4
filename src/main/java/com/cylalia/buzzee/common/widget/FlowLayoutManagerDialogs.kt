/*
 * Each layout pass scraps every view and lays out all items from the top, visible or not. The
 * manager has no scrolling, so the items must fit in the space the parent gives.
 */
package com.cylalia.buzzee.common.widget

import androidx.recyclerview.widget.RecyclerView

/**
 * Lays the items out left to right and starts a new row when the next item does not fit the width.
 */
open class FlowLayoutManager : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT
    )

    /**
     * Auto-measure lets a wrap_content RecyclerView take its size from this layout pass.
     */
    override fun isAutoMeasureEnabled() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until state.itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val w = getDecoratedMeasuredWidth(view)
            val h = getDecoratedMeasuredHeight(view)
            // With width 300, no padding and items 120 wide, the third item starts at 240; 360 >
            // 300, so it moves to a new row. The x > paddingLeft check keeps a too-wide first item
            // at its row's start.
            if (x + w > width - paddingRight && x > paddingLeft) {
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
            }
            layoutDecoratedWithMargins(view, x, y, x + w, y + h)
            x += w
            rowHeight = maxOf(rowHeight, h)
        }
    }
}
