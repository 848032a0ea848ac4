/*
 * Pattern settings screen. It hosts MinePatternFragment below a header with back and Bluetooth
 * buttons, and it tracks page entry and exit. initView sets up the header, adds the fragment only
 * once, and then watches sticky NewDeviceEvent posts that may show a login prompt.
 */
package com.allania.patterns.ui.activity

import android.graphics.Color
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.allania.btservice.BleManager
import com.allania.patterns.R
import com.allania.patterns.databinding.ActivityPatternStoreBinding
import com.allania.patterns.ui.fragment.MinePatternFragment
import com.cylalia.buzzee.common.event.NewDeviceEvent
import com.cylalia.buzzee.common.event.ToyEventEnum
import com.cylalia.buzzee.common.ktx.clickWithAnim
import com.cylalia.buzzee.common.ktx.isToDisguise
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.observeOnSticky
import com.cylalia.buzzee.common.ktx.setDrawable
import com.cylalia.buzzee.common.ktx.visible
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.ui.dialog.showLoginTips
import com.cylalia.buzzee.common.ui.mvi.BaseActivity
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.cylalia.buzzee.wear_data.enums.NewDevicePage
import com.cylalia.buzzee.wear_data.tracker.PageStatus
import com.cylalia.buzzee.wear_data.tracker.PageTrackEvent
import com.cylalia.buzzee.wear_data.tracker.RemoveDisguiseType

@Route(path = "/pattern/activity/PatternStoreActivity")
class PatternStoreActivity : BaseActivity<ActivityPatternStoreBinding>() {
    override fun initData(bundle: Bundle?) {
    }

    override fun initView() {
        TrackerManager.trackPageIn(PageTrackEvent.SETTINGS_PATTERNS)
        bindingDelegate.binding.header.let {
            it.ivBack.clickWithAnim {
                // Going back closes the screen and also stops all commands through the shared
                // BleManager instance.
                finish()
                BleManager.getInstance().commandMgr.stopAllCommands()
            }
            it.tvRightTxt.apply {
                visible()
                setDrawable(R.mipmap.icon_bluetooth)
                setTextColor(Color.parseColor("#FFFFFF"))
                // The Bluetooth button shows only its drawable, because its text is cleared here.
                text = ""
            }.clickWithAnim {
                // setOnce stores a search-toys event tagged with the patterns page under this key
                // before the toys screen opens.
                appCacheData.setOnce(
                    "extra_new_device_event" to NewDeviceEvent(
                        ToyEventEnum.SEARCH_TOYS, NewDevicePage.PATTERNS
                    )
                )
                navigateTo(path = "/toy/activity/MyToysActivity")
            }
            it.tvTitle.text = getString(R.string.common_patterns)
        }
        // Looking the fragment up by tag first keeps a second copy from being added when the
        // activity is recreated and the fragment manager has already restored the first one.
        if (supportFragmentManager.findFragmentByTag(MinePatternFragment::class.java.simpleName) == null) supportFragmentManager.beginTransaction().run {
            add(
                R.id.fl_container,
                MinePatternFragment(),
                MinePatternFragment::class.java.simpleName
            )
            // commitAllowingStateLoss lets the commit go through even after state is saved, at the
            // risk that this change is lost on restore.
            this.commitAllowingStateLoss()
        }
        observeOnSticky<NewDeviceEvent> {
            // The prompt shows only for an unlock event after a toy search, when isToDisguise() is
            // false. Before the dialog opens, the use is counted and the login reason is cached.
            if (
                it.toyEventType == ToyEventEnum.PATTERNS_UNLOCK
                && it.isHasSearchToys
                && !isToDisguise()
            ) {
                TrackerManager.countDisguiseUse(RemoveDisguiseType.CONNECT_TOY)
                appCacheData.set("extras_action_to_login" to RemoveDisguiseType.CONNECT_TOY)
                showLoginTips(this@PatternStoreActivity.supportFragmentManager)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This page-out record pairs with the trackPageIn call in initView.
        TrackerManager.trackPage(PageTrackEvent.SETTINGS_PATTERNS, PageStatus.OUT)
    }
}
