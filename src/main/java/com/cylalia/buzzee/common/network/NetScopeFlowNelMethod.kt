/*
 * Runs one HTTP request through Net's Get or Post helper, reads the body as a String and parses it
 * with Gson into BaseResponse<T>, using the reified T. A business code of "0" becomes Right(data),
 * where data may be null. Any other code, or a body that cannot be parsed, becomes
 * Left(NetException). Only JsonSyntaxException is turned into a Left. A failure thrown by await()
 * propagates out of channelFlow and fails the collection instead.
 */
package com.cylalia.buzzee.common.network

import android.util.Log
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
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * 标准请求入口 (返回 Flow)
 */
inline fun <reified T> netScopeFlowNelMethod(
    method: Method,
    path: String,
    tag: Any?,
    noinline urlRequest: (UrlRequest.() -> Unit)?,
    noinline bodyRequest: ((BodyRequest.() -> Unit))?
): Flow<Either<Throwable, T?>> {
    // Emits exactly one Either per collection and then closes, so collecting it to the end returns.
    return channelFlow {
        // GET, HEAD, OPTIONS and TRACE go through Get and apply only urlRequest. POST, DELETE, PUT
        // and PATCH go through Post and apply only bodyRequest. The builder that does not match
        // the method is silently ignored.
        val tempReturn = when (method) {
            Method.GET, Method.HEAD, Method.OPTIONS, Method.TRACE -> Get<String>(
                path,
                null
            ) {
                tag(tag)
                urlRequest?.invoke(this@Get)
            }.await()
            Method.POST, Method.DELETE, Method.PUT, Method.PATCH -> Post<String>(
                path,
                null
            ) {
                tag(tag)
                bodyRequest?.invoke(this@Post)
            }.await()
        }
        val result = try {
            // 使用 Gson 解析 JSON 字符串
            val type = object : TypeToken<BaseResponse<T>>() {}.type
            JSONUtils.gson.fromJson<BaseResponse<T>>(tempReturn, type)
        } catch (e: JsonSyntaxException) {
            // 如果解析失败（例如接口返回的是非 JSON 格式），返回 null
            Log.w("JSONUtils", "数据解析异常: ${e.message}")
            // Gson also returns null for an empty body. Both that case and a syntax error end in
            // the LOCAL_UN_DEFINE_ERROR branch below.
            null
        }

        // 统一业务码检查
        if (result != null) {
            // The code is compared as a string. For example, "1001" yields
            // Left(NetException("1001", message)).
            if (result.code == "0") {
                // 即使是 null data，也要发送一个结果
                val data = result.data
                val either = if (data != null) {
                    Either.Right(data)
                } else {
                    Either.Right(null)
                }
                trySendBlocking(either)
            } else {
                trySendBlocking(
                    Either.Left(
                        com.cylalia.buzzee.common_bean.exception.NetException(
                            result.code,
                            result.message
                        )
                    )
                )
            }
        } else {
            // 解析失败
            trySendBlocking(
                Either.Left(
                    com.cylalia.buzzee.common_bean.exception.NetException(
                        com.component.dxhttp.NetException.LOCAL_UN_DEFINE_ERROR,
                        "Unknown error"
                    )
                )
            )
        }

        // 等待 Flow 关闭
        close()
        // The channel is already closed at this point, so awaitClose returns at once and the flow
        // completes after its single element.
        awaitClose {
        }
    }
}
