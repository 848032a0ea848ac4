/*
 * Logs each call around chain.proceed, timing it in nanoseconds and reporting milliseconds.
 */
package com.component.dxhttp.interceptor.logger

import com.component.dxutilcode.lib.utils.LogUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request (method, url) and its response (code, time taken, and up to 64 KB of the
 * body, read without consuming it).
 */
class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        LogUtils.d("--> ${request.method} ${request.url}")
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val tookMs = (System.nanoTime() - start) / 1_000_000
        val body = try {
            // peekBody copies up to 64 KB into a separate buffer, so the caller can still read the
            // whole body; any failure here only blanks the logged body.
            response.peekBody(64L * 1024).string()
        } catch (e: Exception) {
            ""
        }
        LogUtils.d("<-- ${response.code} ${request.url} (${tookMs}ms) $body")
        return response
    }
}
