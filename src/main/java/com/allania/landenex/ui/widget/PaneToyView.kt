/*
 * Shows a panel with up to two connected toy icons, or a count label in place of the icons when
 * more toys are connected and the caller allows it. updateConnectedToys chooses between these
 * cases. The companion helper showToyIcons sets icon visibility and drawables for a list of at
 * most two toys.
 */
package com.allania.landenex.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.component.dxutilcode.lib.utils.SpanUtils
import com.allania.landenex.databinding.PanelToysViewBinding
import com.cylalia.buzzee.common.ktx.gone
import com.cylalia.buzzee.common.ktx.invisible
import com.cylalia.buzzee.common.ktx.visible
import com.cylalia.buzzee.toy.ToysHelper
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

class PaneToyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    /**
     * Inflated without attaching; reading it in init forces inflation and adds the root as this
     * layout's child.
     */
    private val binding by lazy {
        PanelToysViewBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(this.binding.root)
    }

    fun updateConnectedToys(connectedToys: List<ToyProfile>, maxTwoOnly: Boolean) {
        // Only the first two toys can be drawn, but the full list size still drives overflow: five
        // toys keeps two entries here and shows a count of 5.
        val toys = connectedToys.take(2)

        with(binding) {
            // Here overflow is dropped: with three toys, only two icons appear and no count is
            // shown.
            if (maxTwoOnly) {
                showToyIcons(this, toys)
                tvMoreToy.gone()
                llMaxTwoToys.visible()
            } else {
                // Overflow case: the label below is built from the full size, not the truncated
                // one.
                if (connectedToys.size > toys.size) {
                    SpanUtils.i(tvMoreToy).apply {
                        a(connectedToys.size.toString())
                        m = true
                        f(10)
                        a("\n")
                        a("Toys")
                        f(8)
                        c()
                    }
                    // show the toy count instead of the toy icons
                    tvMoreToy.visible()
                    llMaxTwoToys.visible()
                    ivToy1.gone()
                    flToy2.gone()
                } else {
                    // no more toys
                    tvMoreToy.gone()
                    llMaxTwoToys.visible()
                    showToyIcons(this, toys)
                }
            }
        }
    }

    companion object {

        fun showToyIcons(binding: PanelToysViewBinding, toys: List<ToyProfile>) {
            when (toys.size) {
                0 -> {
                    // With no toys, both icons are hidden as invisible, while the one-toy case
                    // sets flToy2 to gone.
                    binding.flToy2.invisible()
                    binding.ivToy1.invisible()
                }

                1 -> {
                    binding.flToy2.gone()

                    binding.ivToy1.visible()
                    binding.ivToy1.setImageDrawable(
                        ToysHelper.createToyDrawable(toys[0], isConnect = true)
                    )
                }

                else -> {
                    // Both views are made visible again because an earlier overflow update hides
                    // ivToy1 and flToy2.
                    binding.flToy2.visible()
                    binding.ivToy1.visible()

                    binding.ivToy1.setImageDrawable(
                        ToysHelper.createToyDrawable(toys[0], isConnect = true)
                    )
                    binding.ivToy2.setImageDrawable(
                        ToysHelper.createToyDrawable(toys[1], isConnect = true)
                    )
                }
            }
        }
    }

}
