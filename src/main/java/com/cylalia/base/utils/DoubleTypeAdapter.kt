/*
 * Gson adapter for nullable Doubles that writes null or the number and reads null, numbers and
 * numeric strings.
 */
package com.cylalia.base.utils

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

/**
 * Double类型变量的gson转换器
 */
class DoubleTypeAdapter : TypeAdapter<Double?>() {
    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: Double?) {
        when (value) {
            null -> {
                out.nullValue()
            }

            else -> {
                out.value(value)
            }
        }
    }

    @Throws(IOException::class)
    override fun read(input: JsonReader): Double? {
        return when (input.peek()) {
            JsonToken.NULL -> {
                input.nextNull()
                null
            }

            // The string is consumed before it is parsed, so a bad value such as "abc" becomes 0.0
            // instead of an error, while "1.5" gives 1.5.
            JsonToken.STRING -> {
                try {
                    val result = input.nextString()
                    result.toDouble()
                } catch (e: Throwable) {
                    0.0
                }
            }

            else -> {
                // Other tokens go to nextDouble, which throws when the token cannot be read as a
                // number.
                input.nextDouble()
            }
        }
    }
}
