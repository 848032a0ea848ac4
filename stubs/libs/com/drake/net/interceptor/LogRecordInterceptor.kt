// Stands in for drake Net's LogRecordInterceptor (com.drake.net.interceptor): when enabled, logs
// each request and response body (cut to the given byte counts) to android.util.Log.
package com.drake.net.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

class LogRecordInterceptor @JvmOverloads constructor(
    private val enabled: Boolean,
    private val requestByteCount: Long = 1024 * 1024,
    private val responseByteCount: Long = 1024 * 1024 * 4,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!enabled) return chain.proceed(request)
        val requestBody = request.body?.let { body ->
            val buffer = Buffer()
            body.writeTo(buffer)
            buffer.readUtf8(minOf(buffer.size, requestByteCount))
        }
        Log.d(TAG, "--> ${request.method} ${request.url}${requestBody?.let { "\n$it" } ?: ""}")
        val response = chain.proceed(request)
        val responseBody = response.peekBody(responseByteCount).string()
        Log.d(TAG, "<-- ${response.code} ${request.url}\n$responseBody")
        return response
    }

    private companion object {
        const val TAG = "NET_LOG"
    }
}
