/*
 * Lists QR scan outcomes, each paired with a string code, and keeps them from being stripped by
 * code shrinkers.
 */
package com.cylalia.buzzee.common.event

import androidx.annotation.Keep

@Keep
enum class ScanResult(var code: String) {
    SUCCESS("0"),
    NOT_OUR_QRCODE("-1"),
    CLOSE_PAGE("3"),
    RESPONSE_ERROR(""),
    NO_SCAN("")
}
