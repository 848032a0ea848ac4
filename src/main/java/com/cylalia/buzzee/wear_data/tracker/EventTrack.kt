package com.cylalia.buzzee.wear_data.tracker

import androidx.annotation.Keep

@Keep
data class EventTrack(
    val page_name: String = "",//页面名
    val element_id: String = "",//元素id;
    val event_id: String = "",
    val element_type: String = "",
    val element_content: String = "",
    val element_name: String = "",
    val duration: Int = -1,
    val toys: MutableList<String> = mutableListOf(),
    val remove_disguise_type:String="",
    val account_id: String = "",
    val camsite: String = "",
    val failed_reason:String="",
    val toy_status: String = "",
    val time_type: String = "",
    val toys_number: Int = -1,
    val toy_mac: String = "",
    val value: String = "",
)
