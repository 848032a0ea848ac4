/*
 * Turns each network result into a parsed strength item and pushes it into a producer channel. A
 * successful string is parsed into StrengthItemBean with the shared Gson instance. A JSON syntax
 * error is logged and sent as Right(null), so downstream code sees a null item rather than an
 * error. A Left value is handed to RequestHelpers.sendFailure together with the same producer.
 */
package com.cylalia.buzzee.common.repository

import com.cylalia.buzzee.common.network.RequestHelpers
import arrow.core.Either
import com.google.gson.JsonSyntaxException
import com.cylalia.base.utils.JSONUtils
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.toy.bean.StrengthItemBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.FlowCollector

/**
 * 强度配置 emit，处理响应结果并发送至 producer
 */
class StrengthConfigCollector(
    private val scope: CoroutineScope,
    private val producer: ProducerScope<Either<NetException, StrengthItemBean?>>
) : FlowCollector<Either<NetException, String>> {
    override suspend fun emit(value: Either<NetException, String>) {
        when(value) {
            is Either.Right -> {
                val responseStr = value.value
                // Gson's fromJson returns null for an empty string or the literal "null", so
                // Right(null) can also come from an empty body.
                val response = try {
                    JSONUtils.getGson().fromJson<StrengthItemBean?>(
                        responseStr,
                        StrengthItemTypeToken().type
                    )
                } catch (e: JsonSyntaxException) {
                    RequestHelpers.warn("数据解析异常: ", e.message, "JSONUtils")
                    null
                }
                // trySendBlocking blocks the emitting thread while the channel buffer is full
                // instead of suspending.
                producer.trySendBlocking(Either.Right(response))
            }

            is Either.Left -> RequestHelpers.sendFailure(
                value.value,
                producer
            )
        }

    }
}
