/*
 * Shows a non-dismissable bottom sheet with one platform's logo and account name, and lets the
 * user open the rules configuration screen for that platform. Callers set platformInfo before the
 * view is built, because initView reads it once to fill the layout. Page-entry tracking fires when
 * an instance is constructed and page-exit tracking fires in onDestroy. The dialog closes from its
 * own close button or from a CloseEvent on the shared bus whose page is 2 and whose action is
 * CLOSE.
 */
package com.allania.landenex.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.allania.landenex.databinding.DialogFragmentRulesBinding
import com.allania.landenex.login.ui.activity.AppHelper
import com.allania.landenex.login.ui.activity.RulesConfigActivity
import com.allania.landenex.utils.PlatformHelper
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.event.ClickAction
import com.cylalia.buzzee.common.event.CloseEvent
import com.cylalia.buzzee.common.ktx.isLoggedIn
import com.cylalia.buzzee.common.ktx.onSingleClick
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.manager.ARouterManager
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.ui.base.BaseBottomSheetDialogFragment
import com.cylalia.buzzee.wear_data.tracker.PageStatus
import com.cylalia.buzzee.wear_data.tracker.PageTrackEvent

@Route(path = "/platform/ui/dialog/RulesDialogFragment")
class RulesDialogFragment : BaseBottomSheetDialogFragment<DialogFragmentRulesBinding>() {

    /**
     * When null, the logo and username keep their layout defaults and the set-up button sends a
     * null platform name.
     */
    var platformInfo: PlatformInfo? = null

    companion object {}
    init {
        TrackerManager.trackPageIn(PageTrackEvent.SETTINGS_PLATFORM_ACCOUNT)
    }

    override fun initData(savedInstanceState: Bundle?) {
        SharedFlowBus.observeEvent(CloseEvent::class.java).observe(this) {
            LogKit.d("observeOn ${CloseEvent::class.simpleName}: ${it.toJson()}")
            // Only a close action aimed at page 2 dismisses this dialog
            if (it.page == 2 && it.action == ClickAction.CLOSE){
                dismiss()
            }
        }
    }
    override fun createBinding(): DialogFragmentRulesBinding {
        return DialogFragmentRulesBinding.inflate(layoutInflater)
    }
    override fun initView() {
        platformInfo?.apply {
            binding.ivCamSiteLogo.setImageResource(PlatformHelper.getPlatformIcon(this.platformName))
            binding.tvUsername.text = this.account
            // The account name is shown only when the platform reports a login; otherwise it takes
            // no space.
            binding.tvUsername.visibility = if (this.isLogin) View.VISIBLE else View.GONE
        }
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        TrackerManager.trackPage(PageTrackEvent.SETTINGS_PLATFORM_ACCOUNT, PageStatus.OUT)
    }

    override fun setupBehavior(behavior: BottomSheetBehavior<FrameLayout>) {
        super.setupBehavior(behavior)
        // The sheet is capped at 95% of the screen height; on a 2000 px tall display, 2000 * 0.95
        // gives a 1900 px limit.
        behavior.maxHeight =
            ((AppHelper.getDisplayMetrics().heightPixels * 0.95).toInt())
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The sheet opens fully expanded and cannot be swiped away, so it closes only through the
        // close button or a matching CloseEvent.
        behavior.isHideable = false
    }

    override fun setListener() {
        binding.ivNavClose.onSingleClick {
            // Unlike dismiss, this does not throw if the fragment's state has already been saved.
            dismissAllowingStateLoss()
        }
        binding.tvSetUp.onSingleClick {
            if (isLoggedIn()) {
                val args = Bundle().apply {
                    putString("extras_platform", platformInfo?.platformName)
                    putInt("action_type", 2)
                }
                app.input.AppHelper.startActivityWithExtras(
                    this@RulesDialogFragment,
                    args,
                    RulesConfigActivity::class.java
                )
            } else {
                // Users who are not logged in go to the login screen instead of the configuration
                // screen.
                ARouterManager.navigate("/login/activity/LoginActivity")
            }

        }
    }
}
