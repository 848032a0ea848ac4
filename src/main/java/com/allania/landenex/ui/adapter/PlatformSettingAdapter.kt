/*
 * Binds platform account rows for a settings list, with the row container, logout and delete views
 * registered as child click targets. convert always shows the account text and puts the platform
 * icon into both icon views. Login state then decides which icon view is visible and whether the
 * logout control appears.
 */
package com.allania.landenex.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.a
import com.allania.landenex.R
import com.cylalia.buzzee.base.databinding.ItemPlatformSettingBinding
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.getPlatformIconRes
import com.cylalia.buzzee.common.ktx.hide
import com.cylalia.buzzee.common.ktx.show

class PlatformSettingAdapter : BaseQuickAdapter<PlatformInfo, BaseViewHolder>(R.layout.item_platform_setting) {
  init {
    // child views handled by the item child listeners
    addChildClickViewIds(R.id.container, R.id.fl_logout, R.id.fl_delete)
  }

  override fun convert(holder: BaseViewHolder, item: PlatformInfo) {
    val binding = holder.a(ItemPlatformSettingBinding::bind)
    val iconRes = getPlatformIconRes(item.platformName)
    binding.tvUsername.text = item.account
    // Both icon views get the same resource, so a change in login state only changes which one is
    // visible.
    if (iconRes != -1) {
      binding.ivPlatform.setImageResource(iconRes)
      binding.ivPlatformNotLoggedIn.setImageResource(iconRes)
    }
    if (item.isLogin) {
      binding.ivPlatform.show()
      binding.ivPlatformNotLoggedIn.hide()
      binding.flLogout.show()
    } else {
      binding.ivPlatform.hide()
      binding.ivPlatformNotLoggedIn.show()
      binding.flLogout.visibility = View.GONE
    }
  }
}
