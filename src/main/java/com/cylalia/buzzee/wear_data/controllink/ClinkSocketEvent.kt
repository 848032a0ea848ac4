/*
 * Lists the socket message names for the control link as string constants, and each value is the
 * lowercase form of its constant's name. The stated convention holds for every entry: names ending
 * in _ts are messages the phone sends, and names ending in _tc are notices it receives. The ask_
 * entries are all receive notices.
 */
package com.cylalia.buzzee.wear_data.controllink

/**Socket消息事件名 */
object ClinkSocketEvent {
    //联觉控制 > 手机端使用TS代表主动发送的 TC代表接受通知消息
    const val CLINK_ASK_MODEL_TOY_UPDATE_TC = "clink_ask_model_toy_update_tc"//发起更新征求TC
    const val CLINK_ASK_MODEL_END_TC = "clink_ask_model_end_tc"//发起更新拒绝TC
    const val CLINK_ASK_GET_INFO_TC = "clink_ask_get_info_tc"//问询对方是否发起了更新，花了多少钱TC
    const val CLINK_MODEL_TOY_UPDATE_TS = "clink_model_toy_update_ts"//更新指令TS
    const val CLINK_MODEL_END_TS = "clink_model_end_ts"//关闭指令TS
    const val CLINK_GET_INFO_TS = "clink_get_info_ts"//查询指令TS
    const val CLINK_UPDATE_CONTROL_TIME_TS = "clink_update_control_time_ts"//修改时长TS
    const val CLINK_REFRESH_INFO_TC = "clink_refresh_info_tc"//返回指令TC
    const val CLINK_END_NOTICE_TC = "clink_end_notice_tc"//结束通知
    const val CLINK_RECEIVE_EMOJI_TC = "clink_receive_emoji_tc"//接收表情TC
    const val CLINK_TOY_COMMAND_TC = "clink_toy_command_tc"//发送蓝牙控制指令TC
}
