/*
 * Both helpers are static for Java callers through @JvmStatic, and neither keeps any state.
 */
package com.cylalia.buzzee.common.network

import android.util.Log
import arrow.core.Either
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

/**
 * Small shared helpers of the request and parsing code: a warning log line, and the failure end
 * of a request flow.
 */
object RequestHelpers {

    /** Logs a warning under the tag: the message followed by the detail. */
    @JvmStatic
    fun warn(message: String?, detail: String?, tag: String?) {
        // Message and detail are joined with no separator. A null tag gets the default tag, and a
        // null part becomes empty text.
        Log.w(tag ?: "RequestHelpers", (message ?: "") + (detail ?: ""))
    }

    /** Sends the failure to the flow's collector, then closes the flow. */
    @JvmStatic
    fun <E, T> sendFailure(error: E, scope: ProducerScope<Either<E, T>>) {
        // The failure is sent before close, so the collector receives it ahead of the end of the
        // flow.
        scope.trySendBlocking(Either.Left(error))
        scope.close()
    }
}
