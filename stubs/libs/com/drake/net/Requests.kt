// Stands in for drake Net's coroutine request functions (com.drake.net.Get / Post): they send the
// request on OkHttp 4 and convert the response with the converter set in NetConfig.
package com.drake.net

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.a
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/** Sends a GET request on the IO dispatcher; the result is the response converted to [M]. */
inline fun <reified M> CoroutineScope.Get(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null,
): Deferred<M> = async(Dispatchers.IO) {
    val request = UrlRequest()
    request.prepare(path, Method.GET, tag, coroutineContext[CoroutineExceptionHandler])
    block?.invoke(request)
    sendRequest(request, typeOf<M>())
}

/** Sends a POST request on the IO dispatcher; the result is the response converted to [M]. */
inline fun <reified M> CoroutineScope.Post(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null,
): Deferred<M> = async(Dispatchers.IO) {
    val request = BodyRequest()
    request.prepare(path, Method.POST, tag, coroutineContext[CoroutineExceptionHandler])
    block?.invoke(request)
    sendRequest(request, typeOf<M>())
}

@PublishedApi
internal fun BaseRequest.prepare(path: String, method: Method, tag: Any?, group: Any?) {
    e(path)
    d(method)
    b(group)
    f(tag)
}

/** Runs the global interceptor, sends the request (cancellable) and converts the response. */
@PublishedApi
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun <M> sendRequest(request: BaseRequest, type: KType): M {
    coroutineContext.ensureActive()
    NetConfig.i?.interceptor(request)
    request.d.a(type)
    val response = request.e.newCall(request.a()).await()
    try {
        @Suppress("UNCHECKED_CAST")
        return response.request.a().onConvert<M>(type.javaType, response) as M
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}

private suspend fun Call.await(): Response = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }
    enqueue(object : Callback {
        override fun onResponse(call: Call, response: Response) {
            continuation.resume(response)
        }

        override fun onFailure(call: Call, e: IOException) {
            continuation.resumeWithException(NetException(call.request(), e.message, e))
        }
    })
}
