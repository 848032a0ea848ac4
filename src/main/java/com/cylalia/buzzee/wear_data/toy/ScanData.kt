package com.cylalia.buzzee.wear_data.toy

import androidx.annotation.Keep

/**
 * The JSON a scanned QR code carries: its kind (17 is a scan login) and its payload.
 */
@Keep
data class ScanData(
    var type: Int = 0,
    var data: String? = null,
)
