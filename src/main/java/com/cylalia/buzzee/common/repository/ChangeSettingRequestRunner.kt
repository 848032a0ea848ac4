/*
 * Builds a GET UrlRequest for the path, runs it synchronously on the calling thread and converts
 * the response body to a String.
 */
package com.cylalia.buzzee.common.repository

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BaseRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.a
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import java.util.concurrent.CancellationException

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun CoroutineScope.runChangeSettingRequest(
    path: String,
    tag: Any?,
    block: ((UrlRequest) -> Unit)?
): String {
    // Throws at once if the coroutine is already cancelled, so no request is built or sent.
    coroutineContext.ensureActive()
    val request: BaseRequest = UrlRequest().also {
        it.e(path)
        it.d(Method.GET)
        it.b(coroutineContext[CoroutineExceptionHandler])
        it.f(tag)
        // The caller's block runs after the fixed setup and before the global interceptor, so the
        // interceptor sees the block's changes.
        block?.invoke(it)
        NetConfig.i?.interceptor(it)
    }
    request.d.a(typeOf<String>())
    val response = request.e.newCall(request.a()).execute()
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
