/*
 * Plugs Gson into Retrofit in both directions. Request bodies are serialised with the declared
 * type and sent as UTF-8 JSON. Responses are parsed from the body's character stream with the
 * declared type.
 */
package com.component.dxhttp.converter

import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Retrofit converters over Gson: bodies are sent as UTF-8 JSON; a ResponseBody result is handed
 * over raw, any other result type is parsed from the JSON.
 */
class JsonConverterFactory(private val gson: Gson) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Returning null makes Retrofit ask the next converter, so raw ResponseBody results reach
        // the caller unparsed, as NetAllSubscriber needs.
        if (type == ResponseBody::class.java) return null
        return Converter<ResponseBody, Any?> { body ->
            body.use { gson.fromJson<Any?>(it.charStream(), type) }
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // A ready RequestBody is likewise left to the next converter rather than serialised again
        // as JSON.
        if (type == RequestBody::class.java) return null
        return Converter<Any?, RequestBody> { value ->
            gson.toJson(value, type).toRequestBody(JSON)
        }
    }

    companion object {
        private val JSON = "application/json; charset=UTF-8".toMediaType()
    }
}
