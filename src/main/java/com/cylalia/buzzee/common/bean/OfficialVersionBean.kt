/*
 * Decides whether the version notice dialog should show, keeping a show count per layer_type in
 * local storage through KvUtils. Every true result for a limited layer adds one to that count, so
 * each call counts as a show.
 */
package com.cylalia.buzzee.common.bean

import androidx.annotation.Keep
import com.cylalia.buzzee.common.mmkv.KvUtils

@Keep
class OfficialVersionBean {
    var notice_layer: NoticeLayerBean? = null
        private set

    private fun getLocalOpenCount(versionKey: String?): Int {
        return versionKey?.let { KvUtils.getInt(it) } ?: 0
    }

    private fun resetLocalOpenCount(versionKey: String?) {
        versionKey?.let { updateLocalOpenCount(versionKey, 0) }
    }

    private fun updateLocalOpenCount(versionKey: String?, count: Int) {
        versionKey?.let { KvUtils.putValueQuiet(count, versionKey) }
    }

    /**
     * 检查是否需要打开通知弹窗
     */
    fun isOpenNoticeDialog(): Boolean {
        val noticeLayer = notice_layer ?: return false

        if (noticeLayer.open) {
            if (noticeLayer.isInfinite()) {
                // 无限次显示的情况
                resetLocalOpenCount(noticeLayer.layer_type)
                return true
            } else {
                //判断打开的次数是否已满
                val localOpenCount = getLocalOpenCount(noticeLayer.layer_type)
                // Example, open_num 3: stored 0, 1 and 2 pass and save 1, 2 and 3; stored 3 fails.
                if (localOpenCount < noticeLayer.open_num) {
                    updateLocalOpenCount(noticeLayer.layer_type, localOpenCount + 1)
                    return true
                }
            }
        }
        return false
    }
}
