/*
 * Wraps an optional UrlRequest block so that the tag is applied to the request before the caller's
 * block runs.
 */
package com.cylalia.buzzee.common.repository

import com.drake.net.request.UrlRequest

class SaveToyStrengthUrlBlock(
    private val tag: Any?,
    private val urlRequest: ((UrlRequest) -> Unit)?) : (UrlRequest) -> Unit {
        override fun invoke(request: UrlRequest) {
            request.f(tag)
            urlRequest?.invoke(request)
        }
}
