/*
 * Positions a dotted view so that it lines up with a target container, and runs a stored callback
 * when the content area is tapped. alignToViewGroup stores that callback and sets the dotted
 * view's top margin from the screen positions of the target and a root ConstraintLayout. Children
 * are measured and stacked vertically.
 */
package com.allania.landenex.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.allania.landenex.databinding.MaskPlatformBinding
import com.cylalia.buzzee.common.ktx.setOnSafeClickListener
import com.cylalia.buzzee.common.widget.AbsLayout
import kotlin.math.max

class MaskPlatformView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AbsLayout(context, attrs, 0) {

    /**
     * Null until alignToViewGroup runs, so earlier taps do nothing.
     */
    private var blockCallback: (() -> Unit)? = null

    private val binding by lazy {
        MaskPlatformBinding.inflate(LayoutInflater.from(context), this, true)

    }

    init {
        binding.containerLayout.setOnSafeClickListener {
            blockCallback?.invoke()
        }
    }

    fun alignToViewGroup(
        viewGroupRoot: ConstraintLayout,
        viewGroup: FrameLayout,
        block: () -> Unit
    ) {
        blockCallback = block

        binding.whiteDottedView.apply {

            // Needs the dotted view's parent to be a ConstraintLayout. A zero bias pins the view
            // to its top constraint, so the top margin alone decides its vertical position.
            val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.verticalBias = 0.0f

            // 获取目标容器的位置
            val targetLocation = IntArray(2)
            // Both views must already be laid out for these screen positions to mean anything.
            viewGroup.getLocationOnScreen(targetLocation)
            val targetY = targetLocation[1]
            val targetWidth = viewGroup.width
            val targetHeight = viewGroup.height

            // 获取父容器的位置
            val parentLocation = IntArray(2)
            viewGroupRoot.getLocationOnScreen(parentLocation)
            val parentY = parentLocation[1]
            val parentWidth = viewGroupRoot.width
            val parentHeight = viewGroupRoot.height


            // 设置边距
            layoutParams.topMargin = (targetY - parentY) - (10 * this@MaskPlatformView.resources.displayMetrics.density + 0.5f).toInt()

            // Reassigning the params requests a new layout, which applies the margin.
            this.layoutParams = layoutParams
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var currentTop = paddingTop
        val currentLeft = paddingLeft

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.layout(
                currentLeft,
                currentTop,
                currentLeft + child.measuredWidth,
                currentTop + child.measuredHeight
            )
            currentTop += child.measuredHeight
        }
    }

    /**
     * The height is the padding plus the summed child heights, resolved against the parent's spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var totalHeight = paddingTop + paddingBottom
        var totalWidth = paddingLeft + paddingRight

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            totalWidth += child.measuredWidth
            totalHeight += child.measuredHeight
        }

        val widthSize = max(totalWidth, suggestedMinimumWidth)
        val heightSize = max(totalHeight, suggestedMinimumHeight)

        setMeasuredDimension(
            resolveSize(widthSize, widthMeasureSpec),
            resolveSize(heightSize, heightMeasureSpec)
        )
    }

}
