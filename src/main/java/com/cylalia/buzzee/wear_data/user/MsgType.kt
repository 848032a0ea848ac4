/*
 * Defines three constants, with UNKNOWN as a third case beside IN and OUT.
 */
package com.cylalia.buzzee.wear_data.user

enum class MsgType {
    IN,
    OUT,
    UNKNOWN
}
