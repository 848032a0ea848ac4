/*
 * Forwards each value a flow emits into a producer's channel.
 */
package com.cylalia.buzzee.common.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.FlowCollector

class EitherCollector(
    private val scope: CoroutineScope,
    private val producer: ProducerScope<Any>
) : FlowCollector<Any> {

    override suspend fun emit(either: Any) {
        // trySendBlocking waits on this thread until the channel accepts the value or is closed,
        // and reports failure through its result instead of throwing.
        producer.trySendBlocking(either)
    }
}
