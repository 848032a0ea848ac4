/*
 * URL-request hook that calls f with the stored tag, then runs the caller's block if it is not
 * null.
 */
package com.cylalia.buzzee.common.repository

import com.drake.net.request.UrlRequest

class ChangeSettingUrlConfig(
    private val tag: Any?,
    private val urlRequest: ((UrlRequest) -> Unit)?
) : ((UrlRequest) -> Unit) {
    override fun invoke(request: UrlRequest) {
        request.f(tag)
        urlRequest?.invoke(request)
    }
}
