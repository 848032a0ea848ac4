/*
 * Builds a GET UrlRequest for a path and lets the caller's block and then the configured
 * interceptor adjust it. It then executes the request synchronously and converts the response to a
 * String. Cancellation is checked before any work starts. Conversion failures other than
 * cancellation and NetException are wrapped as ConvertException.
 */
package com.allania.landenex.ui.feedback

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.a
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive

/**
 * Sends a GET request and converts the response to a string.
 *
 * @param path 网络请求Url
 * @param tag 任务ID
 * @param block configures the request
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend inline fun CoroutineScope.requestString(
    path: String,
    tag: Any?,
    noinline block: (UrlRequest.() -> Unit)? = null,
): String {
    // Throws at once if the scope is already cancelled, so no request is built or sent.
    coroutineContext.ensureActive()
    val request = UrlRequest().apply {
        e(path)
        d(Method.GET)
        b(coroutineContext[CoroutineExceptionHandler])
        f(tag)
        // The caller's block runs after the defaults above, so it can override them.
        block?.invoke(this)
        // The interceptor runs last and sees the request as the caller left it.
        NetConfig.i?.interceptor(this)
        this.d.a(typeOf<String>())
    }
    // execute() blocks the current coroutine thread until the response arrives.
    val response = request.e.newCall(request.a()).execute()
    // CancellationException and NetException pass through unchanged, and every other error becomes
    // a ConvertException that carries the response.
    try {
        return response.request.a().onConvert<String>(typeOf<String>().javaType, response) as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
