/*
 * Groups domain, socket and path strings with a uid, a Crm value and an integer setInfoPeriod.
 */
package com.cylalia.buzzee.wear_data.controllink

data class CamInfo(
    val apiDomain: String,
    val cam_socktio_url: String,
    val crm: Crm,
    val logDomain: String,
    val setInfoPeriod: Int,
    val socketIoPath: String,
    val uid: String,
    val wsDomain: String,
    val wsUrl: String
)
