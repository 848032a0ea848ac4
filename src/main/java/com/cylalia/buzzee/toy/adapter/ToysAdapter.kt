/*
 * Binds each ToyProfile into a toy list row, picking the row's status text, icons and check switch
 * from the profile's isSelected flag and its numeric connectType. convert handles the selected row
 * with connectType 2 itself and sends every other case to updateConnectStatus, which has one
 * branch for codes 0–1, one for 3–4 and one for the rest. Taps on a row's check icon are passed,
 * with that row's profile, to one listener set from outside.
 */
package com.cylalia.buzzee.toy.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.a
import com.allania.btservice.util.ToyIconHelper
import com.allania.btservice.util.ToyUtil
import com.cylalia.buzzee.common.event.ToyEventEnum
import com.cylalia.buzzee.common.ktx.getStringRes
import com.cylalia.buzzee.common.ktx.hide
import com.cylalia.buzzee.common.ktx.isToyConnected
import com.cylalia.buzzee.common.ktx.setDrawablesIntrinsicBounds
import com.cylalia.buzzee.common.ktx.show
import com.cylalia.buzzee.toy.R
import com.cylalia.buzzee.toy.ToysHelper
import com.cylalia.buzzee.toy.databinding.ItemToyConnectBinding
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

/**
 * BaseQuickAdapter reuses row views and calls convert on each bind, which is why the branches set
 * the same views again instead of relying on earlier state.
 */
class ToysAdapter :
    BaseQuickAdapter<ToyProfile, BaseViewHolder>(com.cylalia.buzzee.toy.R.layout.item_toy_connect) {

    init {
        // Only the check icon is registered as a child-click view, so taps elsewhere on the row
        // never reach the listener.
        addChildClickViewIds(R.id.iv_toy_check)
        // eventListener is read when the tap happens, not when this runs, so a listener set later
        // through setEventListener still takes effect; until one is set, taps do nothing.
        setOnItemChildClickListener { _, _, position -> eventListener?.invoke(ToyEventEnum.SEARCH_TOYS, getItem(position)) }
    }

    /**
     * Holds one listener at a time; a second setEventListener call replaces the first.
     */
    private var eventListener: ((ToyEventEnum, ToyProfile) -> Unit)? = null

    /** A tap on a row's check icon asks (through the listener) to search for and connect the toy. */
    fun setEventListener(listener: (ToyEventEnum, ToyProfile) -> Unit) {
        eventListener = listener
    }

    /**
     * Only a selected row with connectType 2 gets the connected layout; an unselected row with
     * connectType 2 goes to updateConnectStatus, lands in its else branch and shows the
     * disconnected text.
     */
    override fun convert(holder: BaseViewHolder, item: ToyProfile) {
        holder.a(ItemToyConnectBinding::bind).run {
            nameText.text = item.name
            val isChecked = item.isSelected
            if (isChecked) {
                checkIcon.setImageResource(R.drawable.item_list_switch_on)
                when (item.connectType) {
                    2 -> {
                        //已连接
                        connectStatusText.text = getStringRes(R.string.common_connected)
                        connectStatusText.setDrawablesIntrinsicBounds(R.mipmap.ic_status_connected)
                        batteryIcon.show()
                        rssiIcon.show()
                        toyIcon.setImageDrawable(ToysHelper.createToyDrawable(item, true))
                        // The battery level maps to an icon index: 0 stays 0, and any other value
                        // becomes level/10 + 1 with integer division, so 9 gives 1, 45 gives 5 and
                        // 100 gives 11.
                        batteryIcon.setImageResource(
                            ToyIconHelper.getBatteryIcon(
                                if (item.batteryLevel == 0) 0 else (item.batteryLevel / 10) + 1
                            )
                        )
                        rssiIcon.setImageResource(ToyIconHelper.getSignalIcon(item.rssi))
                        upgradeDfuText.text = getStringRes(R.string.common_upgrade)

                        // The battery icon shown above is hidden again when isToyConnected holds
                        // and ToyUtil.hasFingering accepts the profile's symbol.
                        if (item.isToyConnected() && ToyUtil.hasFingering(item.symbol)) {
                            batteryIcon.hide()
                        } else {
                            batteryIcon.show()
                        }
                    }

                    else -> {
                        updateConnectStatus(this, item)
                    }
                }
            } else {
                checkIcon.setImageResource(R.drawable.item_list_switch_off)
                updateConnectStatus(this, item)
            }
        }
    }

    companion object {

        /**
         * The lint warning is suppressed because the connecting text is built by appending "..."
         * to a string resource.
         */
        @SuppressLint("SetTextI18n")
        fun updateConnectStatus(
            binding: ItemToyConnectBinding, profile: ToyProfile
        ) {
            // Codes 0 and 1 also hide the upgrade text and clear the status drawable; codes 3 and
            // 4 set the connecting drawable; any other code clears the drawable and leaves the
            // upgrade text as it was.
            when (profile.connectType) {
                // Every branch hides the battery and signal views, so a reused holder does not
                // keep them.
                0, 1 -> {
                    //未搜到
                    binding.batteryIcon.hide()
                    binding.rssiIcon.hide()
                    binding.connectStatusText.text =
                        getStringRes(R.string.common_disconnected)
                    // Each branch passes false to createToyDrawable, where the connected case in
                    // convert passes true.
                    binding.toyIcon.setImageDrawable(
                        ToysHelper.createToyDrawable(
                            profile,
                            false
                        )
                    )
                    binding.upgradeDfuText.hide()
                    binding.connectStatusText.setDrawablesIntrinsicBounds(
                        0
                    )
                }

                3, 4 -> {
                    //连接中
                    binding.batteryIcon.hide()
                    binding.rssiIcon.hide()
                    binding.connectStatusText.text =
                        getStringRes(R.string.common_connecting) + "..."
                    binding.toyIcon.setImageDrawable(
                        ToysHelper.createToyDrawable(
                            profile,
                            false
                        )
                    )
                    binding.connectStatusText.setDrawablesIntrinsicBounds(
                        R.mipmap.ic_status_connectting
                    )
                }

                else -> {
                    //未连接
                    binding.batteryIcon.hide()
                    binding.rssiIcon.hide()
                    binding.connectStatusText.text =
                        getStringRes(R.string.common_disconnected)
                    binding.toyIcon.setImageDrawable(
                        ToysHelper.createToyDrawable(
                            profile,
                            false
                        )
                    )
                    binding.connectStatusText.setDrawablesIntrinsicBounds(
                        0
                    )
                }
            }

        }
    }
}
