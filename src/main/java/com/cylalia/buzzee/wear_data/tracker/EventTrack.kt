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
) {
    /** A control-link event: remain1..5 carry toy state, time unit, toy count, toy MAC and time value. */
    constructor(page_name: String, event: String, remain1: String, remain2: String, remain3: Int, remain4: String, remain5: String) :
        this(page_name = page_name, event_id = event, toy_status = remain1, time_type = remain2, toys_number = remain3, toy_mac = remain4, value = remain5)

    /** A page element event; position (no caller gives one) goes where the -1 default of duration stands. */
    constructor(page_name: String, element_id: String, event_id: String, element_type: String, element_content: String, position: Int, removeDisguiseType: String, accountId: String, camSite: String, failedReason: String) :
        this(page_name, element_id, event_id, element_type, element_content, duration = position, remove_disguise_type = removeDisguiseType, account_id = accountId, camsite = camSite, failed_reason = failedReason)
}
