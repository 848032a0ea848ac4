/*
 * Holds a stream's platform info, web event, rotation and current page and RTMP strings, each with
 * a default.
 */
package com.allania.landenex.ui.liveweb

import androidx.annotation.Keep
import com.allania.landenex.event.WebEvent
import com.allania.landenex.livestream.Rotation
import com.cylalia.buzzee.common.entity.PlatformInfo

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class StreamInfo(
    val platformInfo: PlatformInfo? = null,
    val webEvent: WebEvent? = WebEvent.UNDEFINED,
    val rotation: Rotation = Rotation.PORTRAIT,
    val currentUrl: String = "",
    val currentRtmp: String = ""
)
