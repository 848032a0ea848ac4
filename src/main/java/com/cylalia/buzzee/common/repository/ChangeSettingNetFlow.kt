/*
 * Sends one request through the Net library and turns its text reply into a single Either value on
 * the enclosing producer channel. The HTTP method picks Get or Post, and each attaches the
 * caller's tag before running the caller's own configuration block. The reply string is parsed
 * with Gson into a BaseResponse, and its code decides between sending Right with the data and
 * handing a failure to RequestHelpers.sendFailure. The function then suspends until the channel
 * closes.
 */
package com.cylalia.buzzee.common.repository

import com.cylalia.buzzee.common.network.RequestHelpers
import arrow.core.Either
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.cylalia.base.utils.JSONUtils
import com.cylalia.buzzee.common.network.base.BaseResponse
import com.cylalia.buzzee.common_bean.exception.NetException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

internal suspend fun ProducerScope<Either<NetException, Any?>>.changeSettingNetFlow(
    method: Method,
    path: String,
    tag: Any?,
    urlRequest: (UrlRequest.() -> Unit)?,
    bodyRequest: (BodyRequest.() -> Unit)?
) {
    // HEAD/OPTIONS/TRACE go out as GET, DELETE/PUT/PATCH go out as POST
    val deferred = when (method) {
        Method.GET, Method.HEAD, Method.OPTIONS, Method.TRACE -> {
            // The tag is set first, so the caller's block runs afterwards and can still change it.
            val urlCallback: UrlRequest.() -> Unit = {
                this.tag(tag)
                urlRequest?.invoke(this)
            }
            Get<String>(path, null, urlCallback)
        }

        Method.POST, Method.DELETE, Method.PUT, Method.PATCH -> {
            val bodyCallback: BodyRequest.() -> Unit = {
                this.tag(tag)
                bodyRequest?.invoke(this)
            }
            Post<String>(path, null, bodyCallback)
        }
    }
    val data = deferred.await()
    // The anonymous TypeToken subclass keeps the generic argument at runtime so Gson can build
    // BaseResponse<Any>.
    val type = object : TypeToken<BaseResponse<Any>>() {}.type
    val baseResponse: BaseResponse<Any>? = try {//String转JavaBeen
        JSONUtils.getGson().fromJson(data, type)
    } catch (e: JsonSyntaxException) {
        RequestHelpers.warn("数据解析异常: ", e.message, "JSONUtils")
        null
    }

    if (baseResponse == null) {
        // Null covers both a caught parse error and Gson returning null, for example for an empty
        // reply.
        RequestHelpers.sendFailure(NetException(com.component.dxhttp.NetException.LOCAL_UN_DEFINE_ERROR, "Unknown error"), this)
    } else if (baseResponse.code == "0") {
        // A code of "0" is success, and the data sent may be null.
        trySendBlocking(Either.Right(baseResponse.data))
    } else {
        RequestHelpers.sendFailure(NetException(baseResponse.code, baseResponse.message), this)
    }
    // Keeps the producer suspended until the channel is closed or the collector cancels.
    awaitClose()
}
