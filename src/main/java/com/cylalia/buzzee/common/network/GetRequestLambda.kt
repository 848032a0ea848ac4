/*
 * Sends a GET request for a path from a coroutine and returns the body converted to a String.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.cylalia.buzzee.common.network

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.a
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class GetRequestLambda(private val path: String, private val tag: Any? = null, private val block: (UrlRequest.() -> Unit)? = null) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(scope: CoroutineScope): String {
        // Throws if the scope is already cancelled, so no request is sent.
        scope.coroutineContext.ensureActive()
        val request = UrlRequest().apply {
            e(path)
            d(Method.GET)
            b(scope.coroutineContext[CoroutineExceptionHandler])
            f(tag)
            // The caller's block runs after the preceding settings, so it can override them.
            block?.invoke(this)
        }
        // The interceptor runs only when NetConfig.i is non-null, and it sees the request after
        // the caller's block has run.
        NetConfig.i?.interceptor(request)
        // Register the expected response type on the request builder
        request.d.a(typeOf<String>())
        val response = request.e.newCall(request.a()).execute()
        // Only conversion is guarded here: cancellation and NetException are rethrown unchanged,
        // and any other error is wrapped together with the response.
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
}
