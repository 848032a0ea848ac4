/*
 * Logout stages under WebStatus; unlike the delete and login failures, Failed here can also carry
 * platform data.
 */
package com.allania.landenex.ui.liveweb

import com.cylalia.buzzee.common.entity.PlatformInfo

sealed class WebLogoutStatus: WebStatus() {
    data object LoggingOut : WebLogoutStatus()
    data class LogoutSuccess(val platformInfo: PlatformInfo? = null) : WebLogoutStatus()
    data class Failed(val platformInfo: PlatformInfo? = null, val errorMsg: String = "") : WebLogoutStatus()
}
