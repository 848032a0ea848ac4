/*
 * Immutable RTMP main screen state; each field defaults to null, meaning no upgrade, scan result,
 * scan event or platform info is known yet.
 */
package com.allania.landenex.ui.rtmp

import androidx.annotation.Keep
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.event.ScanQrcodeEvent
import com.cylalia.buzzee.common.event.ScanResult
import com.cylalia.buzzee.wear_data.app.bean.AppUpgrade

@Keep
data class RtmpMainState(
    val appUpgrade: AppUpgrade? = null,
    val scanResult: ScanResult? = null,
    val event: ScanQrcodeEvent? = null,
    val platformInfo: PlatformInfo? = null,
)
