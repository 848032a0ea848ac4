/*
 * Collects a flow of Either values in the caller's coroutine scope by passing each one to a
 * ResultCollector that holds that scope.
 */
package com.allania.landenex.ui.webmain

import arrow.core.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResultCollector(val scope: CoroutineScope) : FlowCollector<Either<*, *>> {
    override suspend fun emit(value: Either<*, *>) {
        scope.run {

        }
    }
}

/**
 * Suspends until the flow completes, and the receiver scope becomes the collector's scope.
 */
suspend fun CoroutineScope.collectResults(flow: Flow<Either<*, *>>) = flow
    .collect(ResultCollector(scope = this))
