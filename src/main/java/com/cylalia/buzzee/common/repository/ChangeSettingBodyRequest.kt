/*
 * Wraps an enabled flag and a type string in a two-entry map and passes it to the given
 * BodyRequest's g.
 */
package com.cylalia.buzzee.common.repository

import com.drake.net.request.BodyRequest

internal class ChangeSettingBodyRequest(
    private val enabled: Boolean,
    private val type: String
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        val parameter = mapOf("enabled" to enabled, "type" to type)
        request.g(parameter)
    }

}
