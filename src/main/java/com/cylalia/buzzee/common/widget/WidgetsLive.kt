/*
 * Small custom views for lists and pages. ProgrammaticRadioGroup tells listeners, through
 * toastEnabled, whether a checked change came from code or from a tap. WebProgress fills a bar
 * from the left edge in proportion to a 0 to 100 value, either animated or set at once.
 * SwipeMenuLayout places its menu children past its right edge and scrolls them into view as the
 * finger drags. A companion field shared by every SwipeMenuLayout keeps at most one row open.
 */
package com.cylalia.buzzee.common.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A radio group whose check() from code runs with toastEnabled off, so listeners can stay quiet. */
class ProgrammaticRadioGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RadioGroup(context, attrs) {
    /**
     * Reads false only while check() is running, so listener calls made from inside super.check
     * see false and every other change sees true.
     */
    var toastEnabled = true
        private set

    override fun check(id: Int) {
        // Cleared before super.check because RadioGroup calls its checked-change listener from
        // inside that call.
        toastEnabled = false
        try {
            super.check(id)
        } finally {
            // Restored in finally, so a listener that throws does not leave later taps silenced.
            toastEnabled = true
        }
    }
}

/** A thin page-load progress bar drawn across the view's width. */
class WebProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLUE }
    /**
     * Fill amount in percent, 0 to 100; onDraw scales it to the view's width.
     */
    private var progress = 0f
    /**
     * The running animation, kept so a newer call can cancel it and two animators never write
     * progress at once.
     */
    private var animator: ValueAnimator? = null

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun show() {
        // Starts from an empty bar, so a new page load does not begin from the previous load's
        // fill.
        progress = 0f
        visibility = VISIBLE
        invalidate()
    }

    /** Animates towards newProgress (0..100). */
    fun setProgress(newProgress: Int) {
        // Only one animator may drive progress; the previous one stops where it is.
        animator?.cancel()
        // Starts from the value currently drawn, not the last target, so the bar never jumps back;
        // a target of 130 is clamped to 100 and -5 to 0.
        animator = ValueAnimator.ofFloat(progress, newProgress.coerceIn(0, 100).toFloat()).apply {
            // Each frame stores the value and redraws.
            addUpdateListener { progress = it.animatedValue as Float; invalidate() }
            start()
        }
    }

    /** Sets the progress at once; 100 ends the load and hides the bar. */
    fun setWebProgress(newProgress: Int) {
        animator?.cancel()
        // Stored clamped, so 150 is stored as 100.
        progress = newProgress.coerceIn(0, 100).toFloat()
        // Tests the raw value, so any value of 100 or more hides the bar.
        if (newProgress >= 100) visibility = GONE
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Example: a width of 1080 and progress 25 draw a rectangle 270 wide at full height.
        canvas.drawRect(0f, 0f, width * progress / 100f, height.toFloat(), paint)
    }
}

/**
 * A row whose first child is the content and whose other children are a menu laid out to its right,
 * revealed by swiping left. Only one row stays open at a time (openedMenu).
 */
class SwipeMenuLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    companion object {
        /**
         * One field for all rows: the row whose menu is open, or null; a touch on any other row
         * closes it.
         */
        var openedMenu: SwipeMenuLayout? = null
    }

    private var swipeEnable = true
    /**
     * Sum of the visible menu children's widths and the farthest scrollX may go.
     */
    private var menuWidth = 0
    /**
     * Finger x at the previous event, so each move scrolls by its own delta.
     */
    private var lastX = 0f
    /**
     * Finger x at ACTION_DOWN, used for the slop test that decides whether to take the gesture.
     */
    private var downX = 0f

    fun setSwipeEnable(enable: Boolean) {
        swipeEnable = enable
        // Turning swipe off closes the row at once.
        if (!enable) scrollTo(0, 0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        // Recomputed on every measure pass, so menu children added, removed or hidden are
        // reflected.
        menuWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            // The content gets the parent's width spec; menu children get an UNSPECIFIED width, so
            // each takes its natural width.
            measureChild(child, if (i == 0) widthMeasureSpec else MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec)
            height = maxOf(height, child.measuredHeight)
            // Only children after the first count. Example: menu buttons 80 and 120 wide give a
            // menuWidth of 200.
            if (i > 0) menuWidth += child.measuredWidth
        }
        // The row is as wide as its content, so the menu lies outside its bounds until scrolled
        // in.
        val width = if (childCount > 0) getChildAt(0).measuredWidth else 0
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            // The content fills the row; each menu child follows at its own width, so the first
            // menu child starts just past the right edge.
            val w = if (i == 0) measuredWidth else child.measuredWidth
            child.layout(left, 0, left + w, child.measuredHeight)
            left += w
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x; lastX = ev.x
                // A new touch closes any other open row before the gesture goes on.
                openedMenu?.takeIf { it !== this }?.let { it.scrollTo(0, 0); openedMenu = null }
            }
            // Takes the gesture once the finger is more than 10 px sideways from the down point;
            // vertical distance is not tested.
            MotionEvent.ACTION_MOVE -> if (swipeEnable && Math.abs(ev.x - downX) > 10) return true
        }
        // DOWN and small moves stay with the children, so taps on the content and on menu buttons
        // still reach them.
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // With swipe off, touches get the plain ViewGroup handling.
        if (!swipeEnable) return super.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // A finger moving left makes lastX - x positive and scrolls toward the menu.
                // Example: scrollX 50, lastX 300 and x 280 give 70, clamped to 0..menuWidth.
                scrollTo((scrollX + (lastX - ev.x).toInt()).coerceIn(0, menuWidth), 0)
                lastX = ev.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Snaps to the nearer end: with menuWidth 200, a scrollX of 101 opens and 100
                // closes.
                val open = scrollX > menuWidth / 2
                scrollTo(if (open) menuWidth else 0, 0)
                openedMenu = if (open) this else null
            }
        }
        // Consumes every event, so this row keeps the rest of the gesture.
        return true
    }
}

/** The app's list row holder (BaseQuickAdapter creates it through its (View) constructor). */
open class BaseViewHolderEx(view: View) : BaseViewHolder(view)
