package com.cylalia.buzzee.common.mmkv

import com.tencent.mmkv.MMKV
import com.cylalia.buzzee.common.ktx.currentUserEmail

/**
 * Thin helpers over the default MMKV instance for reads, and over MMKVOwner.kv for writes.
 */
object KvUtils {

    /**
     * 主 MMKV 实例
     */
    @JvmField
    val store: MMKV = MMKV.defaultMMKV()

    /**
     * 获取字符串类型 key-value 数据，
     * @param key 键
     * @return 返回该键对应的字符串值，未找到则返回空串
     */
    @JvmStatic
    fun getString(key: String): String {
        // Missing keys yield an empty string, never null.
        return store.decodeString(key, "") ?: ""
    }

    /**
     * 获取整型 key-value 数据，
     * @param key 键
     * @return 返回该键对应的整型值，未找到则返回0
     */
    @JvmStatic
    fun getInt(key: String): Int {
        // Missing keys yield 0, the same as a stored 0.
        return store.decodeInt(key, 0)
    }

    /**
     * 存储键值对，存储前先调用 currentUserEmail()。
     *
     * @param value 要存储的值
     * @param key 键名
     */
    @JvmStatic
    fun putValue(value: Any?, key: String) {
        // Called only for its side effect; its result is discarded.
        currentUserEmail()
        encodeValue(MMKVOwner.kv, key, value)
    }

    /**
     * 存储键值对（Quiet版本）。
     *
     * 与 [putValue] 的区别在于：不调用 currentUserEmail()。
     *
     * @param value 要存储的值
     * @param key 键名
     */
    @JvmStatic
    fun putValueQuiet(value: Any?, key: String) {
        encodeValue(MMKVOwner.kv, key, value)
    }

    /**
     * The integer stored under key, 0 when absent.
     */
    @JvmStatic
    fun getValue(key: String): Int = getInt(key)

    @JvmStatic
    fun putInt(value: Int, key: String) {
        encodeValue(MMKVOwner.kv, key, value)
    }
}
