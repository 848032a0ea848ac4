package androidx.concurrent.futures

import android.util.Log
import arrow.core.Either
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

/**
 * Small shared helpers of the request and parsing code: a warning log line, and the failure end
 * of a request flow.
 */
object a_2 {

    /** Logs a warning under the tag: the message followed by the detail. */
    @JvmStatic
    fun w(message: String?, detail: String?, tag: String?) {
        Log.w(tag ?: "a_2", (message ?: "") + (detail ?: ""))
    }

    /** Sends the failure to the flow's collector, then closes the flow. */
    @JvmStatic
    fun <E, T> u(error: E, scope: ProducerScope<Either<E, T>>) {
        scope.trySendBlocking(Either.Left(error))
        scope.close()
    }
}
