/*
 * Handles a login success event. Normal, QR-code and sign-up logins store the login info in nav
 * state, and sign-up also opens the tutorial screen. Every login type then refreshes the platform
 * list and requests toy data.
 */
package com.allania.landenex.ui.dialog.navmore

import com.allania.btservice.ToyModel
import com.cylalia.base.utils.JSONUtils
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.wear_data.login.LoginSuccessEvent
import com.cylalia.buzzee.wear_data.user.LoginType
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal fun NavMoreViewModel.onLoginSuccessEvent(
    loginSuccessEvent: LoginSuccessEvent
) {
    intent {
        val loginInfo = loginSuccessEvent.loginInfo
        LogKit.forest.d("登录成功事件 UserLoginBean: %s", JSONUtils.toJson2(loginSuccessEvent))
        val loginType = loginSuccessEvent.loginType
        when (loginType) {
            LoginType.NORMAL,
            LoginType.SCAN_QRCODE ->
                reduce(LoginSuccessReducer(loginType, loginInfo))
            LoginType.SIGN_UP_TO_TUTORIAL -> {
                reduce(LoginSuccessReducer(loginType, loginInfo))
                navigateTo(path = "/platform/ui/activity/TutorialActivity")
            }
            else -> { /* no state update */ }
        }
        reduce(UpdatePlatformsReducer)
        ToyModel.requestToyData()
    }
}
