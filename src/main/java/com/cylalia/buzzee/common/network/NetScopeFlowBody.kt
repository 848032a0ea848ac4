/*
 * Runs a String request flow in the ViewModel's network scope, discarding its values; the finally
 * close lets awaitClose return on success, failure or cancellation.
 */
package com.cylalia.buzzee.common.network

import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<*>.netScopeFlowBody(
    model: ViewModel,
    method: RequestMethod,
    path: String,
    action: NetRequestBuilder<String>.() -> Unit
) {
    model.scopeNetLife {
        try {
            netScopeFlow<String>(method, path, action).collect {}
        } finally {
            this@netScopeFlowBody.close()
        }
    }
    awaitClose()
}
