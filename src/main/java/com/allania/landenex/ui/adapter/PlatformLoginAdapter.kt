/*
 * Binds platform rows for a login list and lets the user pick one platform. convert shows the
 * selection marker and the platform icon, if PlatformHelper has one. It then shows either the
 * account name or an underlined login prompt, depending on login state. toggleSelection flips the
 * passed item's flag and clears every other row's flag, so afterwards at most one row is selected.
 * It then resubmits a copy of the adapter's data through setList, so every row is bound again.
 */
package com.allania.landenex.ui.adapter

import android.graphics.Paint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.a
import com.allania.landenex.R
import com.allania.landenex.databinding.ItemPlatformStreamBinding
import com.allania.landenex.utils.PlatformHelper
import com.cylalia.buzzee.common.entity.PlatformInfo

class PlatformLoginAdapter :
  BaseQuickAdapter<PlatformInfo, BaseViewHolder>(R.layout.item_platform_stream) {
  override fun convert(holder: BaseViewHolder, item: PlatformInfo) {
    // view binding of the item view
    val binding = holder.a(ItemPlatformStreamBinding::bind)
    binding.root.height
    val iconRes = PlatformHelper.getPlatformIcon(item.platformName)
    binding.viewSelected.visibility = if (item.isSelected) View.VISIBLE else View.GONE
    // A result of -1 means no icon exists for this name, and the view keeps whatever image it
    // already had.
    if (iconRes != -1) {
      binding.ivPlatform.setImageResource(iconRes)
    }
    if (item.isLogin) {
      binding.tvUsername.text = item.account
      // Setting the flags to 0 removes the underline the logged-out branch adds when a holder is
      // reused.
      binding.tvUsername.paint.flags = 0
    } else {
      binding.tvUsername.text = context.getString(R.string.common_login)
      binding.tvUsername.paint.flags = Paint.UNDERLINE_TEXT_FLAG
    }
  }

  fun toggleSelection(item: PlatformInfo?) {
    item?.let { _item ->
      val platforms = mutableListOf<PlatformInfo>()
      data.forEach {
        // Rows are matched by platformName. If no row matches, no flag is flipped, but every row
        // is still cleared.
        if (_item.platformName == it.platformName) {
          _item.isSelected = !_item.isSelected
        } else {
          it.isSelected = false
        }
      }
      platforms.addAll(data)
      setList(platforms)
    }

  }
}
