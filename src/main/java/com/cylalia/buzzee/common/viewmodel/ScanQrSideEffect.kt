/*
 * One-off QR-scan events: show a login-first error message, or navigate to confirm login with a
 * possibly null login bean and source page.
 */
package com.cylalia.buzzee.common.viewmodel

import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean

sealed interface ScanQrSideEffect {

    data class ShowLoginFirstDialog(val errorMsg: String) : ScanQrSideEffect

    data class NavToConfirmLogin(val userLoginBean: UserLoginBean?, val fromPage: Int) : ScanQrSideEffect
}
