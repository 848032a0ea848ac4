package com.allania.landenex.event

/**
 * fromPage is a var on an enum, so any write is shared by every user of that constant for the
 * whole process.
 */
enum class WebEvent(val action: Int, var fromPage: String) {
    NOT_LOGGED_IN(0, ""),                     //用户未登录，请登录
    TO_LOGIN(1, ""),
    LOGIN_SUCCESS(2, ""),                     //用户登录成功
    GO_LIVE(3, "RtmpMainActivity"),                          //GoToLiveRoom previous page: RtmpMainActivity
    GET_RTMP_TOKEN(8, ""),                    //Get rtmp token
    RTMP_TOKEN_SUCCESS(9, ""),
    RTMP_TOKEN_FAILED(10, ""),
    CHECK_LOGIN_NAME(11, ""),
    ACTION_FROM_SETTING_LOGOUT(13, "NavMoreDialogFragment"),               //Action from Setting page
    LOGOUT_SUCCESS(14, "WebMainFragment"),                   //Logout successed
    LOGOUT_FAILED(15, "WebMainFragment"),
    ACTION_FROM_KEY(16, "SearchPlatformDialog"),                           //Action from enter key.
    ACTION_FROM_LIST(17, "SearchPlatformDialog"),                          //Action from text list.
    RECEIVE_MESSAGES(18, "JsEchoApi.websocketLiveRoomMsgInfo"),
    LIVE_NEXT(20, "PlatformLoginDialogFragment page"),
    GOTO_LIVE_ROOM(21, "RtmpMainActivityV2 page"),
    STREAM_CONNECTION_FAILED(23, ""),
    ACTION_FROM_SETTING_DELETE(24, "NavMoreDialogFragment"),
    DELETE_SUCCESS(25, "WebMainFragment"),              // Platform delete successed
    /**
     * 999 is the fallback action for anything not matched above.
     */
    UNDEFINED(999, "UNKNOWN")                 //Undefined action.
}
