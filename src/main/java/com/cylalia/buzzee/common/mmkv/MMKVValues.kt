/*
 * Connects Kotlin values to MMKV's typed encode and decode calls. Writes pick the call by the
 * value's runtime type; reads pick it by the requested type T.
 */
package com.cylalia.buzzee.common.mmkv

import android.os.Parcelable
import com.tencent.mmkv.MMKV

/**
 * Reads the value stored under key as T (Int, Long, Float, Double, Boolean, String, ByteArray or a
 * Set of String); null when the key is absent.
 */
inline fun <reified T> MMKV.decodeValue(key: String): T? {
    // containsKey is checked first because MMKV's typed decoders return a default such as 0 or
    // false for a missing key, and that default could not be told from a stored value.
    if (!containsKey(key)) return null
    val value: Any? = when (T::class) {
        Int::class -> decodeInt(key)
        Long::class -> decodeLong(key)
        Float::class -> decodeFloat(key)
        Double::class -> decodeDouble(key)
        Boolean::class -> decodeBool(key)
        String::class -> decodeString(key)
        ByteArray::class -> decodeBytes(key)
        // Any requested Set type reads back as a Set of String, which matches how encodeValue
        // writes every set.
        Set::class -> decodeStringSet(key)
        else -> null
    }
    // A type outside the list gives null here, even when the key exists.
    return value as? T
}

/**
 * Stores value under key by its type; null removes the key. Other objects are stored as their
 * text.
 */
fun encodeValue(mmkv: MMKV, key: String, value: Any?) {
    // Set elements are written by their toString, so setOf(1, 2) is stored as the strings "1" and
    // "2".
    when (value) {
        null -> mmkv.removeValueForKey(key)
        is Int -> mmkv.encode(key, value)
        is Long -> mmkv.encode(key, value)
        is Float -> mmkv.encode(key, value)
        is Double -> mmkv.encode(key, value)
        is Boolean -> mmkv.encode(key, value)
        is String -> mmkv.encode(key, value)
        is ByteArray -> mmkv.encode(key, value)
        is Parcelable -> mmkv.encode(key, value)
        is Set<*> -> mmkv.encode(key, value.map { it.toString() }.toSet())
        else -> mmkv.encode(key, value.toString())
    }
}
