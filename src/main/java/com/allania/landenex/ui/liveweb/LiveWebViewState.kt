/*
 * Immutable state for the live web screen in which every field has a default, so
 * LiveWebViewState() starts in portrait with the front camera, RTMP not yet successful, no
 * platform info and an undefined web event.
 */
package com.allania.landenex.ui.liveweb

import androidx.annotation.Keep
import com.allania.landenex.event.WebEvent
import com.allania.landenex.livestream.CameraFacing
import com.allania.landenex.livestream.Rotation
import com.cylalia.buzzee.common.entity.PlatformInfo

@Keep
data class LiveWebViewState(
    val rotation: Rotation = Rotation.PORTRAIT,
    val isRtmpSuccess: Boolean = false,
    val switchCamera: CameraFacing = CameraFacing.FRONT,
    val platformInfo: PlatformInfo? = null,
    val webEvent: WebEvent = WebEvent.UNDEFINED,
)
