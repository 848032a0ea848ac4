/*
 * Turns the config response stream into rule lists for a producer channel. Each failure is handed
 * to RequestHelpers.sendFailure, and each success string is parsed into RuleData entries that
 * replace the shared rules and are then sent on. A JSON array is used as it is. Any other JSON is
 * first reshaped with parseSiteJson and also saved through the repository in the background. A
 * null or empty body yields an empty list.
 */
package com.allania.landenex.login.model

import com.cylalia.buzzee.common.network.RequestHelpers
import androidx.lifecycle.Lifecycle
import arrow.core.Either
import com.cylalia.base.utils.JSONUtils
import com.cylalia.buzzee.common.bean.RuleData
import com.cylalia.buzzee.common.ktx.applyDefaultBasicLevels
import com.cylalia.buzzee.common.ktx.parseSiteJson
import com.cylalia.buzzee.common.ktx.rules
import com.cylalia.buzzee.common.scope.AppScope
import com.cylalia.buzzee.common_bean.exception.NetException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray

internal suspend fun collectConfig(
    collectFlow: Flow<Any?>,
    producerScope: ProducerScope<Either<NetException, List<RuleData>>>,
    repository: LoginRepository
) {
    collectFlow.collect { either ->
        val data = either as Either<NetException, String?>
        if (data is Either.Left) {
            RequestHelpers.sendFailure(data.value, producerScope)
        }
        if (data is Either.Right) {
            val jsonStr = data.value
            // A missing or empty body sends an empty list and leaves the shared rules untouched.
            if (jsonStr.isNullOrEmpty()) {
                val emptyList = arrayListOf<RuleData>()
                producerScope.trySendBlocking(Either.Right(emptyList))
            } else {
                // Text that is not valid JSON makes parseToJsonElement throw, and nothing here
                // catches it, so it leaves this collect.
                val isJsonArray = Json.parseToJsonElement(jsonStr) is JsonArray
                val sss = if (isJsonArray) {
                    jsonStr
                } else {
                    jsonStr.parseSiteJson().toString()
                }
                // 非数组格式的数据转换后，在 AppScope 中收集 saveConfig 返回的 Flow
                if (!isJsonArray) {
                    val flow = repository.saveConfig(sss)
                    // The save runs on the main dispatcher in its own scope, so this function
                    // neither waits for it nor sees its result.
                    AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
                        flow.collect()
                    }
                }
                // A null parse result is treated the same as an empty list.
                val list = JSONUtils.fromJson2List<RuleData>(sss) ?: arrayListOf()
                if (list.isNotEmpty()) {
                    val maps = list.applyDefaultBasicLevels()
                    // Only rules with a non-empty site are kept, stored and sent; for example, if
                    // the map holds three rules and one has an empty site, two are sent.
                    val mult = maps.values.filter {
                        it.site.isNotEmpty()
                    }.toMutableList()
                    // The shared rules are replaced only on this branch, so an empty parse keeps
                    // whatever rules were stored before.
                    rules.clear()
                    rules.addAll(mult)
                    producerScope.trySendBlocking(Either.Right(mult))
                } else {
                    producerScope.trySendBlocking(Either.Right(list))
                }
            }
        }
    }
}
