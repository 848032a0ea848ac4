package com.cylalia.buzzee.wear_data.user

/**
 * Each entry's msgType is the wire string; UNKNOWN exists for strings that match no other entry.
 */
enum class LiveMessageType(var msgType:String){
    ROOM_MSG("room_msg"), //房间消息
    ROOM_NOTIFY("room_notify"), //房间通知消息
    TIPS("tip"), //打赏消息
    USER_COUNT("user_count"), //新用户加入信息
    SCHEDULE("schedule"),
    PRIVATE("private"), //私聊消息 entry/exit
    PRIVATE_CHAT_DATA("privateChatData"), //私聊数据信息
    USER_PRIVATE_VIDEO("userPrivateVideo"), //用户私聊视频信息
    /**
     * PRIVATE_CHAT_USER_LIST and HISTORY_USER_LIST share a comment but have distinct wire strings.
     */
    PRIVATE_CHAT_USER_LIST("privateChatUserList"), //历史私聊用户 GROUP/SINGEL/USER
    HISTORY_USER_LIST("historyUserList"), //历史私聊用户 GROUP/SINGEL/USER
    TIP_NOTES("tipNotes"), //用户打赏
    UNKNOWN("unknown"), //未知消息
}
