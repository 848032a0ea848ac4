/*
 * Collects a config flow in the calling coroutine scope, passing each emitted network result to a
 * new ConfigFlowCollector.
 */
package com.allania.landenex.login.model

import arrow.core.Either
import com.cylalia.buzzee.common_bean.exception.NetException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun <T> CoroutineScope.collectConfigFlow(configFlow: Flow<Either<NetException, String>>, ) {
    configFlow.collect(ConfigFlowCollector<T>(this))
}
