/*
 * Body-request hook that calls f with the stored tag, then runs the caller's block when one was
 * given.
 */
package com.cylalia.buzzee.common.repository

import com.drake.net.request.BodyRequest

class ChangeSettingBodyConfig(
    private val tag: Any?,
    private val bodyRequest: ((BodyRequest) -> Unit)?
) : ((BodyRequest) -> Unit) {
    override fun invoke(request: BodyRequest) {
        request.f(tag)
        bodyRequest?.invoke(request)
    }
}
