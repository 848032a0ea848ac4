/*
 * Fills in default headers on the way out, so a request that sets its own Accept or
 * Accept-Language keeps it.
 */
package com.component.dxhttp.interceptor

import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers every request carries: JSON accepted, and the device's language. A header the
 * request already has is kept.
 */
class HeadInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        if (request.header("Accept") == null) builder.header("Accept", "application/json")
        // Uses the JVM default locale at call time, for example en-US, so a language change
        // applies from the next request.
        if (request.header("Accept-Language") == null) builder.header("Accept-Language", Locale.getDefault().toLanguageTag())
        return chain.proceed(builder.build())
    }
}
