/*
 * Binds each MoreSettingData to an item_more_setting_dialog row that shows its icon and name. For
 * Microphone and Mirror rows, the string tag selects the drawable level, so one icon resource can
 * show two states. Other setting types leave the image level untouched.
 */
package com.allania.landenex.ui.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dylanc.viewbinding.brvah.getBinding
import com.allania.landenex.R
import com.allania.landenex.databinding.ItemMoreSettingDialogBinding
import com.cylalia.buzzee.common.widget.BaseViewHolderEx

class MoreSettingAdapter: BaseQuickAdapter<MoreSettingData, BaseViewHolderEx> (R.layout.item_more_setting_dialog) {
    override fun convert(holder: BaseViewHolderEx, item: MoreSettingData) {
        val name = item.name
        val tag = item.tag
        val binding = holder.getBinding(ItemMoreSettingDialogBinding::bind)
        binding.ivIcon.setImageResource(item.icon)
        binding.tvName.text = name
        when (item.settingType) {
            SettingType.Microphone -> {
                // Only the exact tag "0" gives level 0; any other value, including the default
                // empty tag, gives level 1.
                binding.ivIcon.setImageLevel(if (tag == "0") 0 else 1)
            }
            SettingType.Mirror -> {
                // Any unrecognised tag falls back to level 0, the same as "mirror:left".
                binding.ivIcon.setImageLevel(when (tag) {
                    "mirror:left" -> 0
                    "mirror:right" -> 1
                    else -> 0
                })
            }
            else -> {}
        }
    }
}
