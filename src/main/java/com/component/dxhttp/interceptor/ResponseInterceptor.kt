/*
 * Only observes: it logs non-2xx responses and returns the same object, leaving the error to be
 * raised further on.
 */
package com.component.dxhttp.interceptor

import com.component.dxutilcode.lib.utils.LogUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Looks at every response: an HTTP failure is logged with its request; the response itself goes
 * on unchanged, for the subscriber turns it into the callback's error.
 */
class ResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // isSuccessful covers codes 200 to 299, so a 304 or a 500 is logged.
        if (!response.isSuccessful) {
            LogUtils.logError("http ${response.code} ${request.method} ${request.url}")
        }
        return response
    }
}
