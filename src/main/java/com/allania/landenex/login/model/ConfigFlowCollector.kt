/*
 * Acts as the FlowCollector for config results, matching each emitted Either on its failure (Left)
 * or success (Right) side.
 */
package com.allania.landenex.login.model

import arrow.core.Either
import com.cylalia.buzzee.common_bean.exception.NetException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ConfigFlowCollector<T>(val scope: CoroutineScope) : FlowCollector<Either<NetException, String>> {
    override suspend fun emit(value: Either<NetException, String>) {
        // The when matches both of Either's subclasses, so it needs no else branch.
        when (value) {
            is Either.Left -> {
            }
            is Either.Right -> {
            }
        }
    }

}
