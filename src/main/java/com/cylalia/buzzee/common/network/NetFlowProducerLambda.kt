/*
 * Builds a request flow off the main thread and hands its values to a producer from a separate
 * main-dispatcher scope.
 */
package com.cylalia.buzzee.common.network

import kotlinx.coroutines.launch

import androidx.lifecycle.Lifecycle
import com.cylalia.buzzee.common.scope.AppScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext

class NetFlowProducerLambda(
    private val method: RequestMethod,
    private val path: String,
    private val action: (NetRequestBuilder<Any>.() -> Unit),
    private val producer: ProducerScope<Any>
) {
    /**
     * Returns once collection is launched; the collecting coroutine belongs to the new AppScope,
     * not to the caller's scope.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // withContext returns the built flow, and only building it runs on IO.
        withContext(Dispatchers.IO) {
            NetFlowBuildLambda(
                method = method,
                path = path,
                action = action
            ).invoke(this)
        }.apply {
            // Forward every emitted result into the producer until the scope is destroyed
            AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main)
                .launch { LaunchInLambda(this@apply, producer).invoke(this) }
        }
    }
}
