/*
 * Login outcomes for the web flow, sealed under WebStatus, so a when over them can be exhaustive.
 */
package com.allania.landenex.ui.liveweb

import com.cylalia.buzzee.common.entity.PlatformInfo

sealed class WebLoginStatus: WebStatus() {
    data object Logging : WebLoginStatus()
    data class LoginSuccess(val platformInfo: PlatformInfo?) : WebLoginStatus()
    data class NoLoggedIn(val platformInfo: PlatformInfo?) : WebLoginStatus()
    data class Failed(val error: String = "") : WebLoginStatus()
}
