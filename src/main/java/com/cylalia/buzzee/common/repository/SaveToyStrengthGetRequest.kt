/*
 * Builds and runs a GET request for a path inside a coroutine and returns the body converted to a
 * String. Setup runs in a fixed order: method, the scope's exception handler and the tag, then the
 * caller's block, then the global interceptor if one is set. Because the interceptor runs last, it
 * sees whatever the block changed.
 */
package com.cylalia.buzzee.common.repository

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.a
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
internal suspend inline fun CoroutineScope.saveToyStrengthGet(
    path: String, tag: Any?,
    noinline block: ((UrlRequest) -> Unit)? = null): String {
    // Throws CancellationException before any request is built if the scope is already cancelled.
    coroutineContext.ensureActive()
    val request = UrlRequest()
    request.e(path)
    request.d(Method.GET)
    request.b(coroutineContext[CoroutineExceptionHandler])
    request.f(tag)
    if (block != null) block(request)
    NetConfig.i?.interceptor(request)
    request.d.a(typeOf<String>())
    // The call is executed synchronously, so the calling thread waits for the response.
    val response = request.e.newCall(request.a()).execute()
    try {
        // Cancellation and NetException pass through unchanged. Any other converter failure is
        // wrapped in ConvertException with the response attached.
        return response.request.a().onConvert<String>(typeOf<String>().javaType, response) as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
