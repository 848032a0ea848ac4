/*
 * Immutable snapshot of the preview screen's stream settings and status; the default rotation is
 * read from StreamParameters.rotation each time an instance is built without one.
 */
package com.allania.landenex.ui.preview

import com.google.errorprone.annotations.Keep
import com.allania.landenex.event.WebEvent
import com.allania.landenex.livestream.Rotation
import com.allania.landenex.livestream.StreamParameters
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.wear_data.user.bean.AutoDisguisingDevice

/**
 * Every field has a default, so PreviewStreamState() gives the starting state, and copy() derives
 * new states.
 */
@Keep
data class PreviewStreamState(
    val platformInfo: PlatformInfo? = null,
    val rotation: Rotation = StreamParameters.rotation,
    val webEvent: WebEvent = WebEvent.UNDEFINED,
    val approvalStatus: Int = 0,
    val removeDisguisingByDevice: List<AutoDisguisingDevice> = emptyList(),
    val stateType: StateType = StateType.Init
)
