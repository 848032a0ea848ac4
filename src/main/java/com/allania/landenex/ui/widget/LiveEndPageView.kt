/*
 * Shows an end-of-stream summary: a platform icon, the stream length, the income, and an exit
 * icon. setData stores the close callback and fills the two texts inside a main-thread coroutine
 * on the view tree's lifecycle owner. The exit icon's click listener is set once in init and calls
 * whichever callback setData stored last. onMeasure and onLayout stack the inflated children top
 * to bottom from the top-left padding.
 */
package com.allania.landenex.ui.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.allania.landenex.R
import com.allania.landenex.databinding.LiveEndPageBinding
import com.allania.landenex.utils.PlatformHelper
import com.cylalia.buzzee.common.ktx.getStringRes
import com.cylalia.buzzee.common.ktx.isToDisguise
import com.cylalia.buzzee.common.ktx.setOnSafeClickListener
import com.cylalia.buzzee.common.utils.spannable.createSpannable
import com.cylalia.buzzee.common.widget.AbsLayout
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveEndPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AbsLayout(context, attrs, 0) {

    /**
     * Null until setData runs, so a tap on the exit icon before then does nothing.
     */
    private var closeCallback: (() -> Unit)? = null

    /**
     * First accessed in init, which inflates the layout and attaches it as this view's child.
     */
    private val binding by lazy {
        LiveEndPageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {

        binding.navExitIcon.setOnSafeClickListener {
            closeCallback?.invoke()
        }

        // INVISIBLE rather than GONE, so the hidden icon still keeps its space in the layout.
        binding.navExitIcon.visibility = if (isToDisguise()){
            View.INVISIBLE
        }else{
            View.VISIBLE
        }

    }

    fun setData(platform: String, liveTime: String, income: Int, close: () -> Unit) {
        closeCallback = close
        binding.apply {

            // -1 means there is no icon for this platform, and the image view then keeps whatever
            // it showed before.
            if (PlatformHelper.getPlatformIcon(platform) != -1) {
                this.platformIcon.setImageResource(PlatformHelper.getPlatformIcon(platform))
            }

            // Runs only when a lifecycle owner is found up the view tree, as after attaching;
            // otherwise both texts stay unchanged.
            findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Main) {
                val timeStrNormal = getStringRes(this@LiveEndPageView, R.string.stream_text_broadcast_length)

                val str = liveTime + "\n" + timeStrNormal

                // The time on the first line gets white, bold, 18-scaled styling, e.g. 54 px at
                // scaledDensity 3. The size comes from the system display metrics, not from this
                // view's resources.
                livingTime.text = str.createSpannable(liveTime) {
                    listOf(
                        ForegroundColorSpan(Color.parseColor("#FFFFFF")),
                        StyleSpan(Typeface.BOLD),
                        AbsoluteSizeSpan(
                            (18 * Resources.getSystem().displayMetrics.scaledDensity).toInt()
                        )
                    )
                }


                // 0 and 1 take the singular word; every other value, negatives included, takes the
                // plural.
                val tkStrAlias = if (income == 0 || income == 1) {
                    getStringRes(this@LiveEndPageView, R.string.data_token)
                } else {
                    getStringRes(this@LiveEndPageView, R.string.data_tokens)
                }

                // Uses US grouping whatever the device locale, so 12345 becomes 12,345.
                val incomeStr = NumberFormat.getNumberInstance(Locale.US).format(income)

                val incomeStrNormal = incomeStr + " " + tkStrAlias + "\n" + getStringRes(this@LiveEndPageView,R.string.stream_text_income)
                // The number gets the same bold 18-scaled styling as the time, and the token word
                // a smaller 12-scaled size.
                incomeText.text =
                    incomeStrNormal.createSpannable(incomeStr) {
                        listOf(
                            ForegroundColorSpan(Color.parseColor("#FFFFFF")),
                            StyleSpan(Typeface.BOLD),
                            AbsoluteSizeSpan(
                                (18 * Resources.getSystem().displayMetrics.scaledDensity).toInt()
                            )
                        )
                    }.createSpannable(tkStrAlias) {
                        listOf(
                            ForegroundColorSpan(Color.parseColor("#FFFFFF")),
                            AbsoluteSizeSpan(
                                (12 * Resources.getSystem().displayMetrics.scaledDensity).toInt()
                            )
                        )
                    }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

    }

    /**
     * Ignores the passed bounds and places each child under the previous one at its measured size.
     * With paddingTop 8 and children 100 and 50 tall, the tops are 8 and 108.
     */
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
     * The height is the padding plus the summed child heights, resolved against heightMeasureSpec:
     * an EXACTLY spec wins over the sum and an AT_MOST spec caps it.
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
