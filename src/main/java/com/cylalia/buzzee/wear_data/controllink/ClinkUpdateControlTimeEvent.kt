/*
 * Event carrying one required integer control time; it has no default.
 */
package com.cylalia.buzzee.wear_data.controllink

data class ClinkUpdateControlTimeEvent constructor(
    val clinkUpdateControlTime: Int ,
)
