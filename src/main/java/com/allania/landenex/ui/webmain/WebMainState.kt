/*
 * Immutable state whose fields all have defaults, so WebMainState() starts with loading off and
 * both boolean flags false, and changes are made through copy.
 */
package com.allania.landenex.ui.webmain

import com.google.errorprone.annotations.Keep
import com.allania.landenex.event.WebEvent
import com.cylalia.buzzee.common.entity.PlatformInfo

@Keep
data class WebMainState(
    val isShowLoading: Boolean = false,
    val streamKey: String = "",
    val platformInfo: PlatformInfo? = null,
    val searchKey: String = "",
    val webEvent: WebEvent? = WebEvent.UNDEFINED,
    val currentUrl: String = "",
    val rtmpToken: String = "",
    val isLoginStatus: Boolean = false,
    val isClearCookie: Boolean = false,
)
