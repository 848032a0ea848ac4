/*
 * Builds a request flow from a method, a path and a caller configuration block.
 */
package com.cylalia.buzzee.common.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class NetFlowBuildLambda(
    private val method: RequestMethod,
    private val path: String,
    private val action: (NetRequestBuilder<Any>.() -> Unit)
) {
    suspend operator fun invoke(scope: CoroutineScope): Flow<Any> {
        return NetRequestBuilder<Any>().apply {
            method(method)
            url(path)
            // The action runs after method and url, so it can override them.
            action.invoke(this)
        }.eitherBuild<Any>()
    }
}
