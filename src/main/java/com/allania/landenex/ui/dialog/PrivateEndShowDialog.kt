/*
 * Presents the end-of-private-show prompt as a dialog fragment and passes the user's choice back
 * to the caller. The companion show() creates an instance, stores the caller's callbacks and
 * private type on it, and sets a shared flag that blocks a second dialog while one is open.
 * build() supplies the layout, sizes the window by orientation and binds the views. For a
 * user-ended private show it also starts a countdown whose completion fires the time-out callback.
 * The buttons and the countdown close the dialog through dismiss(), which runs the dismiss
 * callback and then clears the shared flag.
 */
package com.allania.landenex.ui.dialog

import android.content.res.Configuration
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.allania.landenex.R
import com.allania.landenex.databinding.DialogPrivateEndShowBinding
import com.allania.landenex.event.PrivateShowEndEvent
import com.allania.landenex.event.WebCallbackEvent
import com.allania.landenex.login.ui.activity.AppHelper
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.formatDuration
import com.cylalia.buzzee.common.ktx.getCamPlatform
import com.cylalia.buzzee.common.ktx.getResourceString
import com.cylalia.buzzee.common.ktx.hideView
import com.cylalia.buzzee.common.ktx.setSafeClickListener
import com.cylalia.buzzee.common.ktx.showView
import com.cylalia.buzzee.common.ktx.startCountDown
import com.cylalia.buzzee.common.manager.LiveTrackerManager
import com.cylalia.buzzee.common.ui.dialog.BaseDialogFragment
import com.cylalia.buzzee.common.ui.dialog.WindowParam
import com.cylalia.buzzee.wear_data.user.PrivateType
import kotlinx.coroutines.launch

/**
 * Dialog representing the end state of a private show.
 *
 */
@WindowParam(fillWidth = true, fillHeight = false, outSideCanceled = false, dimAmount = 0.5f)
@Route(path = "/platform/ui/dialog/PrivateEndShowDialog")
class PrivateEndShowDialog : BaseDialogFragment() {

    // region Properties
    var completeTask: (() -> Unit)? = null
    /**
     * Defaults to USER_END_PRIVATE, so an instance created without show() takes the countdown
     * branch.
     */
    var privateType: PrivateType = PrivateType.USER_END_PRIVATE
    // endregion

    /**
     * Builds the dialog's layout and handles logic based on the private type.
     */
    override fun build() {
        setLayoutProvider { R.layout.dialog_private_end_show }

        // In portrait the window is centered at full width. Otherwise it is pinned to the end edge
        // at 42% of the display width: a 2400 px wide display gives (2400 * 0.42).toInt() = 1008
        // px. Height is MATCH_PARENT in both cases.
        windowConfigurator = { dialogWindow ->
            val params = dialogWindow
            params.setGravity(if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) Gravity.CENTER else Gravity.END)
            val width = if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) ViewGroup.LayoutParams.MATCH_PARENT else (AppHelper.getDisplayMetrics2().widthPixels * 0.42).toInt()
            dialogWindow.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        viewInitializer = {
            bindView<DialogPrivateEndShowBinding>(it) {
                // The tip text depends on whether the live session's camSite equals
                // getCamPlatform(): equal selects string _5, and anything else selects _4.
                tvStreamPausedTip.text = if (LiveTrackerManager.livingSession.camSite == getCamPlatform()) {
                    getResourceString(it.context, R.string.stream_popup_text_end_private_show_5)
                } else {
                    getResourceString(it.context, R.string.stream_popup_text_end_private_show_4)
                }

                // MODEL_SHOW_END hides the countdown, while USER_END_PRIVATE relabels the resume
                // button and starts the countdown. Any other type leaves both views as the layout
                // defines them.
                when (privateType) {
                    PrivateType.MODEL_SHOW_END -> {
                        hideView(tvCountdownTime)
                    }
                    PrivateType.USER_END_PRIVATE -> {
                        tvResume.text = getResourceString(it.context, R.string.common_resume)
                        // Each tick rewrites the label with formatDuration. When the countdown
                        // finishes, completeTask runs before dismiss(), so the caller's time-out
                        // work comes before dismissMission.
                        tvCountdownTime.startCountDown(this@PrivateEndShowDialog, 270, { _, seconds ->
                            tvCountdownTime.text = formatDuration(seconds.toLong())
                        }, {
                            completeTask?.invoke()
                            dismiss()
                        })
                        showView(tvCountdownTime)
                    }
                    else -> {}
                }

                tvEndNow.setSafeClickListener {
                    onEndNowMissionTask?.invoke()
                    // Publish an event asking to close the private show video.
                    val command = PrivateShowEndEvent(WebCallbackEvent.HANDLE_CLOSE_VIDEO)
                    (currentActivity() as? AppCompatActivity)?.lifecycleScope?.launch {
                        SharedFlowBus.getEventFlow(PrivateShowEndEvent::class.java).emit(command)
                    }
                    dismiss()
                }

                // Only the resume callback and, through dismiss(), dismissMission run here; no
                // event is published.
                tvResume.setSafeClickListener {
                    onResumeMissionTask?.invoke()
                    dismiss()
                }
            }
        }
    }

    /**
     * Companion object to handle state and show the dialog.
     */
    companion object {
        var isShow: Boolean = false

        fun show(
            manager: FragmentManager,
            privateType: PrivateType,
            onTimeTickFinish: () -> Unit = {},
            onEndNow: () -> Unit = {},
            onResume: () -> Unit = {},
            onDismiss: () -> Unit = {}
        ) {
            // isShow is a companion flag shared by every instance, so a second call while one
            // dialog is up is ignored; it is cleared in dismiss() and when the dialog is destroyed.
            if (isShow) {
                return
            }
            // Callbacks and privateType are set on the new instance before show() is called, so
            // the listeners bound in build read the caller's values.
            PrivateEndShowDialog().apply {
                completeTask = onTimeTickFinish
                onEndNowMissionTask = onEndNow
                onResumeMissionTask = onResume
                dismissMission = onDismiss
                this.privateType = privateType
            }.show(manager, "PrivateEndShowDialog")

            isShow = true
        }
    }

    var onEndNowMissionTask: (() -> Unit)? = null
    var onResumeMissionTask: (() -> Unit)? = null
    var dismissMission: (() -> Unit)? = null

    /**
     * dismissMission runs before super.dismiss(), and isShow is cleared last so that a later
     * show() call can create a new dialog.
     */
    override fun dismiss() {
        dismissMission?.invoke()
        super.dismiss()
        isShow = false
    }

    /**
     * Clears isShow when the fragment is destroyed without going through dismiss(), so the flag
     * does not stay set and block later dialogs.
     */
    override fun onDestroy() {
        super.onDestroy()
        isShow = false
    }
}
