/*
 * Turns scan-QR side effects into UI actions. A confirm-login effect opens the confirm-login
 * screen with the login bean and origin page. A login-first effect shows a try-again/cancel dialog
 * with the error message, and any other effect does nothing.
 */
package com.allania.landenex.ui.dialog.navmore

import com.cylalia.buzzee.base.R
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.getApplication
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.showConfirmDialog
import com.cylalia.buzzee.common.viewmodel.ScanQrSideEffect

internal suspend fun handleScanQrSideEffect(sideEffect: ScanQrSideEffect) {
    when (sideEffect) {
        is ScanQrSideEffect.NavToConfirmLogin -> {
            navigateTo(
                path = "/login/activity/ConfirmLoginActivity",
                pairs = *arrayOf<Pair<String, Any?>>("param_parcelable" to sideEffect.userLoginBean, "from_page" to sideEffect.fromPage)
            )
        }

        is ScanQrSideEffect.ShowLoginFirstDialog -> {
            // Choosing try again reopens the web scan screen through OpenWebScanAction.
            showConfirmDialog(
                currentActivity(),
                sideEffect.errorMsg,

                getApplication().getString(R.string.common_try_again),

                getApplication().getString(R.string.common_cancel)
            ) { OpenWebScanAction() }
        }

        else -> {}
    }
}
