/*
 * One shared instance, also reached through the top-level appCacheData, keeps values in a
 * ConcurrentHashMap plus a set of keys that are read once. put keeps the two in step.
 */
package com.cylalia.buzzee.wear_data.app

import java.util.concurrent.ConcurrentHashMap

/**
 * In-memory values handed from one screen to the next. A value stored with setOnce is removed by
 * the first get that reads it; a value stored with set stays until cleared.
 */
class AppCacheData private constructor() {
    private val values = ConcurrentHashMap<String, Any>()
    private val onceKeys = ConcurrentHashMap.newKeySet<String>()

    fun set(vararg pairs: Pair<String, Any?>): AppCacheData {
        pairs.forEach { (key, value) -> put(key, value, false) }
        return this
    }

    fun set(key: String, value: Any?): AppCacheData = set(key to value)

    fun setOnce(vararg pairs: Pair<String, Any?>): AppCacheData {
        pairs.forEach { (key, value) -> put(key, value, true) }
        return this
    }

    operator fun get(key: String): Any? {
        val value = values[key]
        // After setOnce("k" to 5), the first get returns 5 and the second returns null; a later
        // set on k makes the key lasting again.
        if (onceKeys.remove(key)) values.remove(key)
        return value
    }

    @JvmName("getAs")
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String): T? = get(key) as? T

    fun clear(vararg keys: String): AppCacheData {
        keys.forEach {
            values.remove(it)
            onceKeys.remove(it)
        }
        return this
    }

    private fun put(key: String, value: Any?, once: Boolean) {
        // ConcurrentHashMap cannot hold null, so a null value deletes the key instead.
        if (value == null) {
            values.remove(key)
            onceKeys.remove(key)
            return
        }
        values[key] = value
        if (once) onceKeys.add(key) else onceKeys.remove(key)
    }

    companion object {
        @JvmStatic
        val instance: AppCacheData by lazy { AppCacheData() }
    }
}

val appCacheData: AppCacheData
    get() = AppCacheData.instance
