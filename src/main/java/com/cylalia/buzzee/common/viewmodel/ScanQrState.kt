/*
 * Holds the last scan event for the QR scan screen, initially none.
 */
package com.cylalia.buzzee.common.viewmodel

import androidx.annotation.Keep
import com.cylalia.buzzee.common.event.ScanQrcodeEvent

@Keep
data class ScanQrState(
    val scanEvent: ScanQrcodeEvent? = null
)
