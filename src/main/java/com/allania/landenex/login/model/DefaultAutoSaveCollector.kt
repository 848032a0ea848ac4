/*
 * Handles each rules result. Failures go to RequestHelpers.sendFailure along with the producer.
 * For a success, the rules pass through applyDefaultBasicLevels and are filtered down to six
 * platform sites. The result replaces the contents of the shared rules list and is then sent to
 * the producer.
 */
package com.allania.landenex.login.model

import com.cylalia.buzzee.common.network.RequestHelpers
import arrow.core.Either
import com.cylalia.buzzee.common.bean.RuleData
import com.cylalia.buzzee.common.ktx.applyDefaultBasicLevels
import com.cylalia.buzzee.common.ktx.bongaPlatform
import com.cylalia.buzzee.common.ktx.camPlatform
import com.cylalia.buzzee.common.ktx.cbPlatform
import com.cylalia.buzzee.common.ktx.rules
import com.cylalia.buzzee.common.ktx.stripPlatform
import com.cylalia.buzzee.common.ktx.testbedPlatform
import com.cylalia.buzzee.common.ktx.twitchPlatform
import com.cylalia.buzzee.common_bean.exception.NetException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.FlowCollector

class DefaultAutoSaveCollector<T>(val scope: CoroutineScope, val producer: ProducerScope<Either<NetException, List<RuleData>?>>) : FlowCollector<Either<NetException, List<RuleData>?>> {
    override suspend fun emit(value: Either<NetException, List<RuleData>?>) {
        when (value) {
            is Either.Left -> {
                RequestHelpers.sendFailure(value.value, producer)
            }
            is Either.Right -> {
                // A null list is treated as empty, so a success always ends in a send, possibly of
                // an empty list.
                val data = value.value ?: mutableListOf()
                val defaultRules = data.applyDefaultBasicLevels()
                // applyDefaultBasicLevels returns a map. Only its values are kept, in the map's
                // iteration order, and only when their site equals one of the six platform
                // constants.
                val finalRules = defaultRules.values.filter {
                    it.site == testbedPlatform || it.site == cbPlatform || it.site == camPlatform || it.site == stripPlatform || it.site == bongaPlatform || it.site == twitchPlatform
                }.toMutableList()
                // rules is shared state. Clearing it before addAll replaces its contents, so
                // repeated emissions do not pile up.
                rules.clear()
                rules.addAll(finalRules)
                // trySendBlocking blocks the emitting thread, rather than suspending, while the
                // channel buffer is full.
                producer.trySendBlocking(Either.Right(finalRules))
            }
        }
    }

}
