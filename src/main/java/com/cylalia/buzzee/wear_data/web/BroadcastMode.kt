/*
 * Pairs each broadcast start option with an integer state code.
 */
package com.cylalia.buzzee.wear_data.web

enum class BroadcastMode(
    val state: Int
) {
    NOT_AUTOMATIC(0),//不自动开播
    AUTO (1),//自动开播
}
