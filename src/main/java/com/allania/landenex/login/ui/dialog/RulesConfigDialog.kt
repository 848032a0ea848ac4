/*
 * Shows RulesConfigFragment in a dialog whose placement depends on orientation: bottom-anchored
 * and full-width in portrait, a side panel on the end edge in landscape. show() creates it on the
 * current activity with a platform value. The view initializer passes that platform to the child
 * fragment with action_type 1, and a CloseEvent for page 1 dismisses it.
 */
package com.allania.landenex.login.ui.dialog

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.allania.landenex.login.R
import com.allania.landenex.login.ui.activity.AppHelper
import com.allania.landenex.login.ui.fragment.RulesConfigFragment
import com.cylalia.base.utils.LogKit
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.buzzee.common.event.CloseEvent
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.ui.dialog.BaseDialogFragment
import com.cylalia.buzzee.common.ui.dialog.WindowParam
import com.cylalia.buzzee.common.utils.ContextChecker

/**
 * Dims the background by half, fills the width but not the height, and lets an outside touch
 * cancel; onWindow then sets the exact size.
 */
@WindowParam(
    dimAmount = 0.5f,
    fillHeight = false,
    fillWidth = true,
    outSideCanceled = true,
)
internal class RulesConfigDialog : BaseDialogFragment() {

    override fun build() {
        setLayoutProvider {
            R.layout.dialog_rules_config
        }

        onWindow {
            // A missing activity makes this false, so the landscape layout is used.
            val isPortrait =
                activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
            // In landscape the width is 42% of the display, e.g. 2400 px gives 1008 px; in
            // portrait the full width is used. Height is the full display height in both cases.
            val width =
                if (isPortrait) AppHelper.getDisplayMetrics2().widthPixels else (AppHelper.getDisplayMetrics2().widthPixels * 0.42).toInt()
            val height = if (isPortrait) AppHelper.getDisplayMetrics2().heightPixels else AppHelper.getDisplayMetrics2().heightPixels
            setGravity(if (isPortrait) Gravity.BOTTOM else Gravity.END)
            setLayout(width, height)
        }

        // The check avoids adding a second RulesConfigFragment when the dialog is recreated and
        // the child fragment manager has already restored one. commitAllowingStateLoss lets the
        // add run even after state was saved.
        viewInitializer = {
            if (childFragmentManager.findFragmentById(R.id.fl_fragment_container) == null) childFragmentManager.beginTransaction()
                .add(R.id.fl_fragment_container, RulesConfigFragment().apply {
                    arguments = Bundle().apply {
                        // Arguments survive recreation while the platform field is re-initialised,
                        // so the argument is read first and the field is only the fallback.
                        putString("extras_platform", this@RulesConfigDialog.arguments?.getString("extras_platform") ?: platform)
                        putInt("action_type", 1)
                    }
                })
                .commitAllowingStateLoss()
            SharedFlowBus.observeEvent(CloseEvent::class.java).observe(this@RulesConfigDialog) {
                LogKit.d("observeOn ${CloseEvent::class.simpleName}: ${it.toJson()}")
                // Close events for any other page are ignored.
                if ((it as CloseEvent).page == 1) {
                    dismiss()
                }
            }
        }
    }

    var platform: String = ""

    companion object {
        fun show(platform: String) {
            val activity = currentActivity()
            // No dialog is shown on a FragmentActivity that is no longer alive. A current activity
            // that is not a FragmentActivity also shows nothing, because of the safe cast below.
            if (activity is FragmentActivity && !ContextChecker.isAlive(activity)) {
                return
            }
            (activity as? FragmentActivity)?.let {
                RulesConfigDialog().apply {
                    this.platform = platform
                    arguments = Bundle().apply {
                        putString("extras_platform", platform)
                    }
                }.show(it.supportFragmentManager, "RulesConfigDialog")
            }
        }
    }
}
