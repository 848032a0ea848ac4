/*
 * Collects a rules flow in the calling scope with a DefaultAutoSaveCollector, which forwards
 * processed rules or failures to the given producer channel.
 */
package com.allania.landenex.login.model

import arrow.core.Either
import com.cylalia.buzzee.common.bean.RuleData
import com.cylalia.buzzee.common_bean.exception.NetException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

internal suspend fun <T> CoroutineScope.collectDefaultAutoSave(rulesFlow: Flow<Either<NetException, List<RuleData>?>>, producer: ProducerScope<Either<NetException, List<RuleData>?>>) {
    rulesFlow.collect(DefaultAutoSaveCollector<T>(this, producer))
}
