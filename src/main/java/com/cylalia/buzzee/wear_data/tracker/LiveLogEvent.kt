/*
 * Pairs each live log event with a string name and a numeric category; eventName is a var, so a
 * change to it is seen by every user of that constant.
 */
package com.cylalia.buzzee.wear_data.tracker

/**
live log 分类 type
 */
enum class LiveLogEvent(var eventName: String, val type: Int) {
    //广播开始
    BROADCASTING_START("broadcasting_start", 1),
    MODEL_PROPERTIES("model_properties", 6),
    DEVICE_PROPERTIES("device_properties", 7),

    WIDGET_LOADED("widget_loaded", 3), //widget第三方加载成功

    PING_LOG("ping_log", 2),

    TOY_PROPERTIES("toy_properties", 8),

    //打赏
    TIP_RECEIVE("tip_receive", 4),

    //上报用户
    CUSTOMER_LOG("customer_log", 9),

    /**
     * Type values repeat (1 here and above, 4 below), so type cannot pick out a single entry, and
     * ordinal does not follow type.
     */
    VIEWERS_NUMBER("viewers_number", 1),
    GET_SERVER_TIME_TS("get_server_time_ts", 1),
    CRM_VIEWER_CHAT_MESSAGE("crm_viewer_chat_message", 4),
    CRM_VIEWER_TIP_MESSAGE("crm_viewer_tip_message", 4),
    CAM_MODEL_FANS_AUDIENCE_NUM("cam_model_fans_audience_num", 4);
}
