/*
 * Holds a web JS descriptor: script file, notes, update flag and version, with constants for the
 * two update values.
 */
package com.cylalia.buzzee.wear_data.web

import androidx.annotation.Keep

@Keep
data class WebJsBean(
    /**
     * JS 文件
     */
    var jsFile: String? = "",
    /**
     * 注意事项
     */
    var note: String? = "",
    /**
     * 是否需要更新
     */
    var update: Int? = -1,
    /**
     * 版本号
     */
    var version: Double? = 0.0
) {
    companion object {
        const val NECESSARY_UPDATE = 1  // 必要更新
        const val UNNECESSARY_UPDATE = 0    // 有需就更
    }
}
