/*
 * Defines a fixed catalogue of tracking events, each constant bundling a pageName, an eventId and
 * the optional attributes elementId, elementType, elementContent, camsite and failed_reason. Every
 * property is a val set when the constant is built, so a constant carries the same values wherever
 * it is used. An omitted argument and an explicit empty string leave an attribute equally empty.
 * Constants are grouped by pageName: home, stream preparation, streaming, settings and a final
 * streaming_process_testing group of LIVE_ pairs. In that group each pair sets camsite, and its
 * fail or false member also lists failed_reason, all of them empty.
 */
package com.cylalia.buzzee.wear_data.tracker

/**
 * 事件枚举
 */
enum class TrackEvent(
    val pageName: String,
    val eventId: String,
    val elementId: String = "",
    val elementType: String = "",
    val elementContent: String = "",
    val camsite: String = "",
    val failed_reason: String = ""
) {
    //点击HOME_GO_LIVE按钮穿戴端显示开播流程
    HOME_GO_LIVE("home", "home_golive"),

    //穿戴端相机权限授权页面
    HOME_AUTHORIZATION_CAMERA("home_authorization", "home_authorization", elementId = "camera"),

    //开启权限
    HOME_AUTHORIZATION_ENABLE("home_authorization", "home_authorization_enable", elementId = "camera"),
    //Other按钮点击
    HOME_PLATFORM_SELECT_OTHER("home_platform_select", "home_platform_select_other"),
    //NEXT按钮点击
    HOME_PLATFORM_SELECT_NEXT("home_platform_select", "home_platform_select_next",elementId = "twitch"),
    //文案有误点击关闭按钮的点击：
    HOME_STREAM_PREPARATION_ERROR("home_stream_preparation", "home_stream_preparation_error",elementId = "twitch", elementType = ""),
    //翻转横竖屏按钮点击
    HOME_STREAM_PREPARATION_SWITCH("home_stream_preparation", "home_stream_preparation_switch",elementId = "horizontally"),

    //切换相机函数
    HOME_STREAM_PREPARATION_CAMERA("home_stream_preparation", "home_stream_preparation_camera",elementId = "front"),
    //开始直播

    HOME_STREAM_PREPARATION_START("home_stream_preparation", "home_stream_preparation_start",elementContent = ""),
    /**
     * Start, stop and end of a stream share the "streaming" page; the explicit empty elementId
     * equals the default, so these three carry only pageName and eventId.
     */
    STREAMING_START_STOP("streaming", "streaming_start_stop",elementId = ""),
    STREAMING_START("streaming", "streaming_start",elementId = ""),
    STREAMING_END("streaming", "streaming_end",elementId = ""),
    //直播中页面的消息区用于展开所有消息的
    STREAMING_HORIZONTALLY_MESSAGE("streaming", "streaming_horizontally_message",elementId = "expand"),
    //直播中页面的已收起所有消息的
    STREAMING_SMALL_MESSAGE("streaming", "streaming_small_message",elementId = "expand"),
    //直播中页面的已展开所有消息的
    STREAMING_BIG_MESSAGE("streaming", "streaming_big_message",elementId = "expand"),
    //直播中页面点击切换相机函数
    STREAMING_CAMERA("streaming", "streaming_camera",elementId = "front"),
    /**
     * The more panel is opened from the "streaming" page, while the items inside it that follow
     * use "streaming_more" as their pageName, so panel actions are grouped under a page of their
     * own.
     */
    STREAMING_MORE("streaming", "streaming_more"),
    //直播中更多规则点击：
    STREAMING_MORE_RULES("streaming_more", "streaming_more_rules"),
    // Help clicked in the streaming "more" panel.
    STREAMING_MORE_HELP("streaming_more", "streaming_more_help"),
    /**
     * elementId is fixed to "open" for every use of this constant, since enum properties cannot
     * change after construction.
     */
    STREAMING_MORE_MICROPHONE("streaming_more", "streaming_more_microphone",elementId = "open"),
    //基本规则点击：
    STREAMING_MORE_RULES_BASIC("streaming_more_rules", "streaming_more_rules_basic"),
    //特殊规则点击：
    STREAMING_MORE_RULES_SPECIAL("streaming_more_rules", "streaming_more_rules_special"),


    //settings教程点击：
    SETTINGS_TUTORIAL("settings", "settings_tutorial"),
    /**
     * Settings events mostly share the single "settings" page, so they are told apart only by
     * eventId and, for a few, a fixed elementId.
     */
    SETTINGS_SCAN("settings", "settings_scan"),
    SETTINGS_SCAN_SUCCESS("settings", "settings_scan_success"),
    SETTINGS_LANGUAGE("settings", "settings_language"),
    SETTINGS_PATTERNS("settings", "settings_patterns"),
    /**
     * elementId "en" is set once here and stays the same whichever language button this constant
     * stands for.
     */
    SETTINGS_LANGUAGE_BTN("settings", "settings_language_btn",elementId = "en"),
    SETTINGS_LOGIN("settings", "settings_login"),
    /**
     * Unlike the other settings login events, this one uses its own page name as both pageName and
     * eventId, with elementId "login".
     */
    SETTINGS_LOGIN_ALLANIA("settings_login_allania", "settings_login_allania",elementId = "login"),
    SETTINGS_LOGOUT("settings", "settings_logout"),
    /**
     * The platform login, logout, delete and settings events list elementId explicitly, but as an
     * empty string it matches the default.
     */
    SETTINGS_PLATFORM_LOGIN("settings", "settings_platform_login",elementId = ""),
    /**
     * The success variant also lists elementType, again empty, so it holds the same values as if
     * both were left out.
     */
    SETTINGS_PLATFORM_LOGIN_SUCCESS("settings", "settings_platform_login_success",elementId = "", elementType = ""),
    SETTINGS_PLATFORM_LOGOUT("settings", "settings_platform_logout",elementId = ""),
    SETTINGS_PLATFORM_DELETE("settings", "settings_platfrom_delete",elementId = ""),
    SETTINGS_PLATFORM_SETTINGS("settings", "settings_platform_settings",elementId = ""),
    SETTINGS_PLATFORM_ADD("settings", "settings_platform_add"),
    SETTINGS_PLATFORM_SUCCESS("settings", "settings_platform_success",elementId = ""),
    SETTINGS_DEVICE_NEW("settings", "settings_device_new"),
    SETTINGS_DEVICE_SUCCESS("settings", "settings_device_success",elementId = ""),
    //穿戴端引导页面打开设备权限引导
    SETTINGS_AUTHORIZATION_ENABLE("settings_authorization", "settings_authorization_enable"),

    /**
     * Device open, close, update, connect and readiness events take every default, so only their
     * eventId separates them on the "settings" page.
     */
    SETTINGS_DEVICE_OPEN("settings", "settings_device_open"),
    SETTINGS_DEVICE_CLOSE("settings", "settings_device_close"),
    SETTINGS_DEVICE_UPDATE("settings", "settings_device_update"),
    SETTINGS_DEVICE_UPDATE_CONNECT("settings", "settings_device_update_connect"),
    SETTINGS_DEVICE_CONNECT("settings", "settings_device_connect"),
    SETTINGS_DEVICE_NOT_READY("settings", "settings_device_not_ready"),
    SETTINGS_DEVICE_CLICK_NOT_READY("settings", "settings_device_click_not_ready"),
    SETTINGS_DEVICE_READY("settings", "settings_device_ready"),
    /**
     * Platform search events use "settings_platform_search" as their page instead of the general
     * "settings" page.
     */
    SETTINGS_PLATFORM_SEARCH("settings_platform_search", "settings_platform_search",elementId = ""),
    SETTINGS_PLATFORM_SEARCH_SUCCESS("settings_platform_search", "settings_platform_search_success",elementId = ""),
    /**
     * This is the only constant whose elementContent is not empty; it holds the literal "xxx".
     */
    SETTINGS_GOOGLE_SEARCH_ENTER("settings_googlesearch", "settings_googlesearch_enter",elementContent = "xxx"),
    /**
     * Rename, update and rename-success events for a toy share the "settings_toy_property" page
     * and keep all other attributes empty.
     */
    SETTINGS_TOY_PROPERTY_RENAME("settings_toy_property", "settings_toy_property_rename"),
    SETTINGS_TOY_PROPERTY_UPDATE("settings_toy_property", "settings_toy_property_update"),
    SETTINGS_TOY_PROPERTY_RENAME_SUCCESS("settings_toy_property", "settings_toy_property_rename_sucess"),
    //QR里面码的点击：
    SETTINGS_TUTORIAL_ONE("settings_tutorial", "settings_tutorial_one"),
    //玩具的可爱模式点击：
    SETTINGS_TUTORIAL_TWO("settings_tutorial", "settings_tutorial_two"),
    //遥控器的教程点击：
    SETTINGS_TUTORIAL_THREE("settings_tutorial", "settings_tutorial_three"),


    /**
     * Recorded on the "home" page with no element attributes.
     */
    REMOVE_DISGUISE_SUCCESS("home", "remove_disguise_success"),
    //支持手机成功跳转过来的
    LOGIN_SUCCESS("login_success", "login_success"),

    /**
     * Connecting, reconnected and failed states of an interrupted stream all sit on the
     * "streaming" page and differ only in eventId.
     */
    STREAM_INTERRUPTED_CONNECTING("streaming", "stream_interrupted_connecting"),
    STREAM_INTERRUPTED_RECONNECTED("streaming", "stream_interrupted_reconnected"),
    STREAM_INTERRUPTED_FAILED("streaming", "stream_interrupted_failed"),
    HOME_ADD_PLATFORM_CLICK("home", "home_addplatform_click"),

    HOME_QUICK_STREAM_CLICK("home", "home_quickstream_click"),
    HOME_ADD_PLATFORM_SUCCESS("home", "home_addplatform_success"),
//开播流程
    //登录成功
    LIVE_LOGIN_SUCCESS("streaming_process_testing", "live_login_success", camsite = ""),
    //登录失败
    LIVE_LOGIN_FAIL("streaming_process_testing", "live_login_fail",  camsite = "", failed_reason = ""),

    //获取token成功
    LIVE_GET_TOKEN_SUCCESS("streaming_process_testing", "live_gettoken_success",  camsite = ""),
    //获取token失败
    LIVE_GET_TOKEN_FAIL("streaming_process_testing", "live_gettoken_fail", camsite = "", failed_reason = ""),

    //rtmp推流成功
    LIVE_RTMP_PUSH_SUCCESS("streaming_process_testing", "live_rtmppush_success", camsite = ""),
    //rtmp推流失败
    LIVE_RTMP_PUSH_FAIL("streaming_process_testing", "live_rtmppush_fail", camsite = "", failed_reason = ""),

    //是否打开直播间页面：true
    LIVE_BROADCAST_PAGE_TRUE("streaming_process_testing", "live_brocastpage_true", camsite = ""),
    //是否打开直播间页面：false
    LIVE_BROADCAST_PAGE_FALSE("streaming_process_testing", "live_brocastpage_false", camsite = "", failed_reason = ""),

    //已开始直播 true
    LIVE_START_STREAMING_TRUE("streaming_process_testing", "live_startstreaming_true",camsite = ""),
    //已开始直播 false
    LIVE_START_STREAMING_FALSE("streaming_process_testing", "live_startstreaming_false", camsite = "", failed_reason = ""),

    //onLive返回true
    LIVE_ON_LIVE_TRUE("streaming_process_testing", "live_onlive_true",camsite = ""),
     //onLive返回false
    LIVE_ON_LIVE_FALSE("streaming_process_testing", "live_onlive_false", camsite = "", failed_reason = "")
}
