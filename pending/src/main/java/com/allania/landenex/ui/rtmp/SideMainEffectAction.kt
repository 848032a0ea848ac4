/*
 * Dispatches one-off side effects from the main screen's view model. A login confirmation opens a
 * routed activity, and a login error opens a retry dialog. The server toggle opens the environment
 * dialog, and toy vibe events go to toyVibeViewModel. Any other effect falls through to the empty
 * else branch and is ignored.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.R
import com.allania.landenex.ui.dialog.AppEnvironmentDialog
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.showConfirmDialog

class SideMainEffectAction(
    private val activity: RtmpMainActivity
) {
    operator fun invoke(effect: RtmpMainSideEffect) {
        when (effect) {
            is RtmpMainSideEffect.NavToConfirmLogin -> {
                // The route string selects the target, and the spread pairs carry the parcelable
                // login bean and the originating page.
                navigateTo(
                    route = "/login/activity/ConfirmLoginActivity",
                    pairs = *arrayOf(
                        "param_parcelable" to effect.userLoginBean,
                        "from_page" to effect.fromPage
                    )
                )
            }
            is RtmpMainSideEffect.ShowLoginFirstDialog -> {
                // The error message is the dialog title, and confirming runs onDialogConfirm.
                showConfirmDialog(
                    activity = activity,
                    title = effect.errorMsg,
                    konfirmText = application.getString(R.string.common_try_again),
                    cancelText = application.getString(R.string.common_cancel),
                    onConfirmCallback = onDialogConfirm
                )
            }
            // This case matches by equality rather than a type check, so OnToggleServeEvent is a
            // single object with no payload.
            RtmpMainSideEffect.OnToggleServeEvent -> {
                AppEnvironmentDialog().show(
                    activity.supportFragmentManager,
                    "AppEnvironmentDialog"
                )
            }
            is RtmpMainSideEffect.OnToyVibeEvent -> {
                // onToyVibeSuccess() and onToyVibeFailure() are called here, so new callbacks are
                // built for each vibe event.
                activity.toyVibeViewModel.value.onToyVibe(
                    it = effect.event,
                    onToyVibeSuccess = activity.onToyVibeSuccess(),
                    onToyVibeFailure = activity.onToyVibeFailure()
                )
            }
            else -> {}
        }
    }
}
