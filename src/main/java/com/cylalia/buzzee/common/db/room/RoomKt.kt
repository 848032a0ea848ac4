@file:JvmName("RoomKt")

package com.cylalia.buzzee.common.db.room

/**
 * Joins the non-null parts with "_". A null part is skipped, so ("e", null, "u") gives "e_u".
 */
fun platformInfoId(userEmail: String?, platform: String?, platformUsername: String?): String {

    val sb = StringBuilder()
    // Appending an empty string changes nothing.
    sb.append("")
    // 1. Email
    userEmail?.let { sb.append(it).append("_") }
    // 2. Platform name
    platform?.let { sb.append(it).append("_") }
    // 3. Username
    platformUsername?.let {
        sb.append(it)
    }
    return sb.toString()
}
