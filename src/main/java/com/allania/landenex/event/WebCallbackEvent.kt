/*
 * Gives each web callback constant a fixed methodName string, and events such as WebDataEvent and
 * StartLiveEvent carry these constants. No reverse map from string to constant is built, so
 * finding a constant by its name means scanning entries.
 */
package com.allania.landenex.event

/**
 * valueOf matches the constant identifier, such as GET_RTMP_TOKEN, not the methodName, such as
 * getRtmpToken, so a lookup by string must compare methodName instead.
 */
enum class WebCallbackEvent(val methodName: String) {
    GET_RTMP_TOKEN("getRtmpToken"),
    GOTO_LIVE_ROOM("goToLiveRoom"),
    CHECK_LOGIN_STATUS("checkLoginStatus"),
    SEND_MESSAGE("sendMessage"),
    HANDLE_SEND_PRIVATE_MSG("handleSendPrivateMsg"),
    HANDLE_SEND_COMMON_MSG("handleSendCommonMsg"),
    GOTO_HOME_PAGE("gotoHomePage"),
    GET_LOGIN_STATE("getLoginState"),
    LOGOUT("logout"),
    SWITCH_TO_DESKTOP_SITE("switchToDesktopSite"),
    GET_AUDIENCE_NUM("getAudienceNum"),
    SET_BROADCAST_MODE("setBroadcastMode"),
    GET_BROADCAST_STATE("getBroadcastState"),
    HANDLE_ACCEPT_PRIVATE("handleAcceptPrivate"),
    HANDLE_REFUSE_PRIVATE("handleRefusePrivate"),
    HANDLE_BACK_BROADCAST("handleBackBroadcast"),
    HANDLE_END_PRIVATE("handleEndPrivate"),
    HANDLE_CLOSE_VIDEO("handleCloseVideo"),
    HANDLE_PUSH_PLATFORM_RULE("handlePushPlatformRule"),
    HANDLE_CLOSE_PLATFORM_RULE("handleClosePlatformRule"),
    HANDLE_GET_TIP_LIST("handleGetTipList"),
    HANDLE_GET_TIP_COUNTS_LIST("handleGetTipCountsList"),
    GET_USER_ID("getUserId"),
    HANDLE_PUSH_SHOWID("handlePushShowId"),
    GET_FANS_NUM("getFensNum"),
    GET_MODEL_STATE("getModelState"),
    CHANGE_BROADCAST_TITLE("changeBroadcastTitle"),
    GET_BROADCAST_TITLE("getBroadcastTitle"),
    CHANGE_GOAL_DATA("changeGoalData"),
    GET_GOAL_DATA("getGoalData"),
}
