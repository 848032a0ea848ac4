package com.cylalia.base.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.BufferedInputStream
import java.lang.reflect.Modifier

object JSONUtils {

    val gson: Gson by lazy {
        // Adapters are registered for primitive int and double only; boxed types use Gson
        // defaults. Lenient mode accepts loosely formed JSON.
        GsonBuilder()
            .registerTypeAdapter(Int::class.javaPrimitiveType, IntTypeAdapter())
            .registerTypeAdapter(Int::class.javaPrimitiveType, IntTypeAdapter())
            .registerTypeAdapter(Double::class.javaPrimitiveType, DoubleTypeAdapter())
            .registerTypeAdapter(Double::class.javaPrimitiveType, DoubleTypeAdapter())
            .excludeFieldsWithModifiers(Modifier.TRANSIENT, Modifier.STATIC)
            .setLenient()
            .create()
    }


    @JvmStatic
    fun <R> readAssetText(context: Context, fileName: String, callback: (String) -> R): R = callback(context.assets.open(fileName).use {
        BufferedInputStream(it).use { it.reader().readText() }
    })

    @JvmStatic
    fun toJson2(json: Any?): String? {
        return gson.toJson(json)
    }
}
