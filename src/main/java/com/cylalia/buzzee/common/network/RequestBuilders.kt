/*
 * Gives short forms of the request builder. They are a function form of appendServer,
 * NetRequests.create for a builder from a method and url, and flows of a builder's request through
 * build or eitherBuild.
 */
package com.cylalia.buzzee.common.network

import arrow.core.Either
import com.cylalia.buzzee.common_bean.exception.NetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The path on the app server (see String.appendServer). */
fun appendServer(path: String): String = path.appendServer()

/** The builder's request as a flow of its data: null when the request fails or carries none. */
inline fun <reified T> NetRequestBuilder<T>.netScopeFlow(): Flow<T?> = build<T>().map { it.getOrNull() }

/** Request builders of a method and a path. */
object NetRequests {
    /**
     * The caller fixes T here, since nothing in the arguments implies it.
     */
    fun <T> create(method: RequestMethod, url: String): NetRequestBuilder<T> = NetRequestBuilder(method, url)
}

/** The builder's request as a flow of its data or its failure (see NetRequestBuilder.eitherBuild). */
inline fun <reified T> NetRequestBuilder<T>.netScopeFlowNel(): Flow<Either<NetException, T>> = eitherBuild<T>()
