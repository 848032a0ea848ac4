/*
 * Describes a notice layer: whether it opens, how often, its two buttons and its message.
 */
package com.cylalia.buzzee.common.bean

import androidx.annotation.Keep

@Keep
data class NoticeLayerBean(
    val layer_type: String? = null,//告知层类型
    val open: Boolean = false,//是否打开
    val open_num: Int = 0,//打开次数：次数 小于0或等于0为无限次
    val cancel_btn: CancelBtnBean? = null,
    val confirm_btn: CancelBtnBean? = null,
    val notice_msg: NoticeMsgBean? = null,
) {
    /**
     * True for open_num 0 or -3; false for 2.
     */
    fun isInfinite(): Boolean {
        return open_num <= 0
    }
}
