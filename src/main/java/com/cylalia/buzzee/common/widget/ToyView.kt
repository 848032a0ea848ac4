/*
 * A compact toy panel that shows one of three states: an add button, a horizontal list of one or
 * two toys, or a count label for three or more. Callers push data in through showToys and get taps
 * back through the three function properties. Its own onMeasure and onLayout stack the inflated
 * children vertically inside the padding.
 */
package com.cylalia.buzzee.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.component.dxutilcode.lib.utils.SpanUtils
import com.cylalia.buzzee.base.R
import com.cylalia.buzzee.base.databinding.ViewToyWidgetBinding
import com.cylalia.buzzee.common.ktx.hide
import com.cylalia.buzzee.common.ktx.onClick
import com.cylalia.buzzee.common.ktx.show
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

/**
 * 设备列表
 */
class ToyView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : AbsLayout(context, attributeSet) {

    /**
     * Inflating with attachToRoot true adds the layout to this view, and the first read of binding
     * in init triggers it.
     */
    private val bindingLazy = lazy {
        ViewToyWidgetBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private val binding by bindingLazy

    /**
     * It is declared above init, so it already holds an empty list when init calls showToys, and
     * the add button shows at first.
     */
    private var toys: List<ToyProfile> = listOf()

    private val toySmallAdapterLazy = lazy { ToySmallAdapter() }
    private val toySmallAdapter by toySmallAdapterLazy

    init {
        // 列表
        binding.rvToys.adapter = toySmallAdapter
        binding.rvToys.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // +
        binding.ivAddToy.onClick {
            onAddToyClick.invoke()
        }
        binding.tvAllToys.onClick {
            onShowAllToysClick.invoke()
        }

        // The tapped toy is looked up in the adapter's current data, which setList replaces on
        // each one-to-two toy update.
        toySmallAdapter.setOnItemClickListener { adapter, view, pos ->
            onToyClick.invoke(toySmallAdapter.data[pos])
        }

        showToys(toys)
    }

    /**
     * These callbacks are initialized after init has run, but the click listeners only read them
     * when a tap happens, so values the owner assigns later take effect.
     */
    var onToyClick: (ToyProfile) -> Unit = {}

    /** A tap on a toy of the list, as an item-click listener hands it over. */
    fun onToyItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) =
        onToyClick.invoke(toySmallAdapter.data[position])
    var onShowAllToysClick: () -> Unit = {}
    var onAddToyClick: () -> Unit = {}

    fun showToys(toys: List<ToyProfile>) {
        this.toys = toys
        // Exactly one of the three views is shown for each size: 0 shows ivAddToy, 1 or 2 show the
        // list, and anything larger shows tvAllToys.
        when (toys.size) {
            // 添加
            0 -> {
                binding.ivAddToy.show()
                binding.tvAllToys.hide()
                binding.rvToys.hide()
            }

            // 小列表
            in 1..2 -> {
                binding.ivAddToy.hide()
                binding.tvAllToys.hide()
                binding.rvToys.show()
                toySmallAdapter.setList(toys)
            }
            // 跳转列表
            else -> {
                binding.ivAddToy.hide()
                binding.tvAllToys.show()
                binding.rvToys.hide()
                // For five toys, tvAllToys gets the text 5, a line break and the common_toys
                // string through SpanUtils; the hidden list keeps its last data.
                SpanUtils.i(binding.tvAllToys)
                    .a(toys.size.toString())
                    .f(12)
                    .a("\n")
                    .a(context.getString(R.string.common_toys))
                    .f(8)
                    .c()
            }
        }
    }

    /**
     * The given bounds are ignored, and children are placed one below another from the padded
     * top-left; for example, heights 20 and 30 with paddingTop 8 land at 8..28 and 28..58.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var space = 0
        for (index in 0 until childCount) {
            val childView = getChildAt(index)
            childView.layout(paddingLeft, paddingTop + space, paddingLeft + childView.measuredWidth, paddingTop + space + childView.measuredHeight)
            space += childView.measuredHeight
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var realWidth = paddingLeft + paddingRight
        var realHeight = paddingTop + paddingBottom

        // Children are measured with this view's own specs, so their sizes are known before the
        // second loop adds them up.
        for (index in 0 until childCount) {
            val childView = getChildAt(index)
            // 告诉子View测量自己
            measureChild(childView, widthMeasureSpec, heightMeasureSpec)
        }
        for (index in 0 until childCount) {
            val childView = getChildAt(index)

            realWidth += childView.measuredWidth
            realHeight += childView.measuredHeight
        }

        // With padding 8 on each side and children of 40x20 and 60x30, the totals come to 116 by
        // 66, raised to the suggested minimum if that is larger.
        val maxWidth = if (realWidth > suggestedMinimumWidth) {
            realWidth
        } else {
            suggestedMinimumWidth
        }
        val maxHeight = if (realHeight > suggestedMinimumHeight) {
            realHeight
        } else {
            suggestedMinimumHeight
        }

        setMeasuredDimension(
            // 如果是精确测量模式那么我们使用原始的宽度,如果是 AT_MOST,我们使用我们测量出来的结果
            View.resolveSize(maxWidth, widthMeasureSpec),
            View.resolveSize(maxHeight, heightMeasureSpec)
        )
    }

}
