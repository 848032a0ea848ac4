package com.allania.landenex.ui.feedback

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.scopeNetLife
import arrow.core.Either
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.network.appendServer
import com.cylalia.buzzee.common.scope.AppScope
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.app.bean.FeedbackOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

suspend fun SimpleSyntax<FeedbackState, FeedbackSideEffect>.feedbackOptionsIntent(
    viewModel: FeedbackViewModel
) {
    val method = RequestMethod.GET
    val path = appendServer("/api/sm/feedback/listOption")
    // Builds a cold flow of option results; nothing is requested until it is collected below, and
    // onStart runs before the request is issued.
    val options = callbackFlow {
        viewModel.scopeNetLife {
            // The request flow is built off the main thread, then relayed into this callbackFlow
            val request = withContext(Dispatchers.IO) {
                val builder = NetRequestBuilder<List<FeedbackOption>>()
                builder.method(method)
                builder.url(path)
                callbackFlow<Either<NetException, List<FeedbackOption>>> {
                    executeFeedbackRequest(builder)
                }
            }
            // Relays each result into the outer flow from a child of the outer flow's scope, so the
            // outer flow stays open until awaitClose is cancelled rather than ending with the request.
            this@callbackFlow.launch(Dispatchers.Main) {
                request.collect { trySendBlocking(it) }
            }
        }
        // Keeps the outer flow open after the request returns; it closes only when its collector
        // is cancelled.
        awaitClose()
    }.onStart {
        feedbackOptionsLoading(this@feedbackOptionsIntent)
    }
    // Collects on the main dispatcher, so feedbackOptionsLaunchIn receives every success or
    // NetException there.
    withContext(Dispatchers.Main) {
        collectFeedbackOptions(options, this@feedbackOptionsIntent)
    }
}
