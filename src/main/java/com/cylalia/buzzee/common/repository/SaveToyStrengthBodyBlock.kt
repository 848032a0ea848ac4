/*
 * Wraps an optional BodyRequest block so that the tag is applied to the request first, then the
 * caller's block runs.
 */
package com.cylalia.buzzee.common.repository

import com.drake.net.request.BodyRequest

class SaveToyStrengthBodyBlock(
    private val tag: Any?,
    private val bodyRequest: ((BodyRequest) -> Unit)?) : (BodyRequest) -> Unit {
        override fun invoke(request: BodyRequest) {
            request.f(tag)
            bodyRequest?.invoke(request)
        }
}
