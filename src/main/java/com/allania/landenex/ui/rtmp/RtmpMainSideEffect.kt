/*
 * One-off side effects from the RTMP main screen logic: navigating to login confirmation,
 * forwarding a toy vibration event, toggling serving, or showing a login-first dialog.
 */
package com.allania.landenex.ui.rtmp

import com.cylalia.buzzee.common.event.ToyVibeEvent
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean

sealed interface RtmpMainSideEffect {
    data class NavToConfirmLogin(
        val userLoginBean: UserLoginBean?,
        val fromPage: Int
    ) :
        RtmpMainSideEffect
    data class OnToyVibeEvent(val event: ToyVibeEvent) : RtmpMainSideEffect

    object OnToggleServeEvent : RtmpMainSideEffect

    data class ShowLoginFirstDialog(val errorMsg: String) : RtmpMainSideEffect

}
