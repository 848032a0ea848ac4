/*
 * Wraps a tag and an optional UrlRequest block into one function. It applies f(tag) first and then
 * the block, which may override it.
 */
package com.allania.landenex.ui.feedback

import com.drake.net.request.UrlRequest

private class FeedbackUrlRequest(
    private val tag: Any?,
    private val urlRequest: (UrlRequest.() -> Unit)?,
) : (UrlRequest) -> Unit {

    override operator fun invoke(request: UrlRequest) {
        request.f(tag)
        urlRequest?.invoke(request)
    }

}
