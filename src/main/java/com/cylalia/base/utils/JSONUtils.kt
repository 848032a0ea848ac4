/*
 * Holds one shared Gson instance, built lazily, and wraps it for serialization, reading asset text
 * and parsing. The parsers return null for null, empty or malformed input instead of throwing, and
 * all the toJson variants call the same instance.
 */
@file:Suppress("DEPRECATION")

package com.cylalia.base.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.BufferedInputStream
import java.lang.reflect.Modifier

object JSONUtils {

    @get:JvmName("gson")
    val gson: Gson by lazy {
        // The adapters apply only to primitive int and double, not boxed types. Transient and
        // static fields are skipped, and lenient mode accepts relaxed JSON.
        GsonBuilder()
            .registerTypeAdapter(Int::class.javaPrimitiveType, IntTypeAdapter())
            .registerTypeAdapter(Int::class.javaPrimitiveType, IntTypeAdapter())
            .registerTypeAdapter(Double::class.javaPrimitiveType, DoubleTypeAdapter())
            .registerTypeAdapter(Double::class.javaPrimitiveType, DoubleTypeAdapter())
            .excludeFieldsWithModifiers(Modifier.TRANSIENT, Modifier.STATIC)
            .setLenient()
            .create()
    }


    /**
     * Reads the whole asset as text and closes both streams before the callback runs. A missing
     * asset throws an IOException.
     */
    @JvmStatic
    fun <R> readAssetText(context: Context, fileName: String, callback: (String) -> R): R = callback(context.assets.open(fileName).use {
        BufferedInputStream(it).use { it.reader().readText() }
    })

    @JvmStatic
    fun toJson2(json: Any?): String? {
        return gson.toJson(json)
    }

    @JvmStatic
    fun getGson(): Gson = gson

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)

    @JvmStatic
    fun toJsonString(any: Any?): String = gson.toJson(any)

    /** Parses json into a T, or gives null for null, empty or malformed json. */
    inline fun <reified T> fromJson(json: String?): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            // The anonymous TypeToken subclass keeps the reified generic type, so List<Foo> parses
            // into Foo elements rather than maps.
            gson.fromJson<T>(json, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            null
        }
    }

    /** Parses a json array into a list of T, or gives null for null, empty or malformed json. */
    inline fun <reified T> fromJson2List(json: String?): MutableList<T>? {
        if (json.isNullOrEmpty()) return null
        return try {
            // Builds the MutableList<T> type at runtime; T's own type arguments are lost, so T
            // should be a plain class.
            gson.fromJson<MutableList<T>>(json, TypeToken.getParameterized(MutableList::class.java, T::class.java).type)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun <T> fromJSON(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            null
        }
    }
}
