/*
 * Null, empty or " null " count as blank, but whitespace-only text like "  " does not.
 */
package com.cylalia.base.utils

/**
 * 功能描述：字符串工具类
 */
object StringUtil {

    /**
     * 判断是否是null、空字符串或去除首尾空白后为"null"的字符串
     */
    @JvmStatic
    fun isBlankOrNullString(data: String?): Boolean {
        if (data.isNullOrEmpty()) return true
        return data.trim { it <= ' ' } == "null"
    }
}
