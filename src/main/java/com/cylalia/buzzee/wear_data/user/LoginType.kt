/*
 * Defines seven fixed login cases; the constants carry no data beyond their names and order.
 */
package com.cylalia.buzzee.wear_data.user

enum class LoginType {
    SCAN_QRCODE,
    SIGN_UP,
    SIGN_UP_TO_TUTORIAL,
    SIGN_UP_SKI_UP_TUTORIAL,
    NORMAL,
    NORMAL_RESTORING,
    NORMAL_NO_RESTORING
}
