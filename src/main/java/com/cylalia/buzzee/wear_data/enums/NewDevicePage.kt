/*
 * The entries carry no values, so name and ordinal alone identify them.
 */
package com.cylalia.buzzee.wear_data.enums

/**
 * The page a new-device (toy search) flow was started from.
 */
enum class NewDevicePage {
    SETTINGS,
    GUIDE,
    PATTERNS,
    LIVE,
    CONTROL_LINK,
}
