/*
 * Runs a flow and relays its values to a producer.
 */
package com.cylalia.buzzee.common.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

class LaunchInLambda(
    private val flow: Flow<Any>,
    private val producer: ProducerScope<Any>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes, relaying each value through EitherCollector.
        flow.collect(EitherCollector(scope, producer))
    }
}
