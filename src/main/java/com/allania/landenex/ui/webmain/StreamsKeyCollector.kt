package com.allania.landenex.ui.webmain

import androidx.lifecycle.Lifecycle

import com.cylalia.buzzee.common.scope.AppScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Collects the Twitch stream key flow from the repository.
 */
internal data class StreamsKeyCollector(
    private val viewModel: WebMainViewModel,
    private val broadcasterId: String,
) : suspend (SimpleSyntax<WebMainState, WebMainSideEffect>) -> Unit {
    /**
     * Loads the stream key flow from the Twitch repository and collects it
     * in an [AppScope] on the main dispatcher, cancelled on ON_DESTROY.
     */
    override suspend fun invoke(syntax: SimpleSyntax<WebMainState, WebMainSideEffect>) {
        // The flow is obtained in the caller's coroutine, but collection runs in a separate scope,
        // so invoke returns without waiting for any key to arrive.
        val flow = viewModel.twitchRepository.getStreamsKey(broadcasterId)
        // The collection outlives this intent and only stops when the lifecycle reaches
        // ON_DESTROY.
        AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
            collectStreamKey(flow, syntax, viewModel)
        }
    }
}
