/*
 * Starts a request in a ViewModel's net scope and relays its results into a producer.
 */
package com.cylalia.buzzee.common.network

import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class NetScopeFlowLambda(
    private val model: ViewModel,
    private val method: RequestMethod,
    private val path: String,
    private val action: NetRequestBuilder<Any>.() -> Unit
) {
    suspend operator fun invoke(producer: ProducerScope<Any>) {
        model.scopeNetLife {
            NetFlowProducerLambda(
                method = method,
                path = path,
                action = action,
                producer = producer
            ).invoke(this)
        }

        // Suspends until the channel is closed or cancelled, since the results arrive from
        // coroutines launched elsewhere.
        producer.awaitClose()
    }
}
