/*
 * Each property calls MMKV.defaultMMKV() on every read, so MMKV must be initialised before any of
 * them is used.
 */
package com.cylalia.buzzee.common.mmkv

import com.tencent.mmkv.MMKV

/**
 * The app's key-value store: MMKV's default instance, under the names its callers use.
 */
object MMKVOwner {
    @JvmStatic
    val mmkv: MMKV
        get() = MMKV.defaultMMKV()

    @JvmStatic
    val kv: MMKV
        get() = mmkv

    @JvmStatic
    val defaultMMKV: MMKV
        get() = mmkv
}
