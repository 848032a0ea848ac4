/*
 * Turns per-request headers into per-call timeouts on the interceptor chain, so a single request
 * can wait longer without a separate client.
 */
package com.component.dxhttp.interceptor

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Lets one request change its own timeouts: the headers CONNECT_TIMEOUT, READ_TIMEOUT and
 * WRITE_TIMEOUT (seconds) set them for that request and are removed before it is sent.
 */
class TimeoutInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var next = chain
        // A missing or non-numeric value leaves that timeout as the client set it; for example,
        // READ_TIMEOUT: 60 gives a 60-second read timeout.
        request.header(CONNECT_TIMEOUT)?.toIntOrNull()?.let { next = next.withConnectTimeout(it, TimeUnit.SECONDS) }
        request.header(READ_TIMEOUT)?.toIntOrNull()?.let { next = next.withReadTimeout(it, TimeUnit.SECONDS) }
        request.header(WRITE_TIMEOUT)?.toIntOrNull()?.let { next = next.withWriteTimeout(it, TimeUnit.SECONDS) }
        // The headers are stripped whether or not they parsed, so they never reach the server.
        request = request.newBuilder()
            .removeHeader(CONNECT_TIMEOUT)
            .removeHeader(READ_TIMEOUT)
            .removeHeader(WRITE_TIMEOUT)
            .build()
        return next.proceed(request)
    }

    companion object {
        const val CONNECT_TIMEOUT = "CONNECT_TIMEOUT"
        const val READ_TIMEOUT = "READ_TIMEOUT"
        const val WRITE_TIMEOUT = "WRITE_TIMEOUT"
    }
}
