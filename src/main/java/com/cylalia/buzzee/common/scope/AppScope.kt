/*
 * Gives code a coroutine scope that ends with a lifecycle event, or never. The context joins the
 * dispatcher, a SupervisorJob and a logging exception handler. An observer registered at
 * construction cancels the whole scope once. launchIn builds a fresh scope on every call, so each
 * collection is cancelled on its own by its own owner and event.
 */
package com.cylalia.buzzee.common.scope

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine scope on the given dispatcher that is cancelled when lifecycleOwner reaches
 * lifecycleState; without an owner it lives as long as the app. A failing child is logged and
 * does not cancel the others.
 */
open class AppScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifecycleState: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : CoroutineScope {

    /**
     * Uncaught failures of launched children end up here and are only logged.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e("AppScope", "coroutine failed", throwable)
    }

    /**
     * The SupervisorJob keeps one failing child from cancelling its siblings or the scope.
     * Cancelling the scope cancels this job and every child.
     */
    override val coroutineContext: CoroutineContext = dispatcher + SupervisorJob() + exceptionHandler

    init {
        lifecycleOwner?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Only this exact event ends the scope. With ON_STOP, the first stop cancels it,
                // and a later ON_START does not revive it, because the observer is gone and a
                // cancelled job stays cancelled.
                if (event == lifecycleState) {
                    // The observer removes itself first, so the scope is cancelled at most once.
                    source.lifecycle.removeObserver(this)
                    // cancel() is the CoroutineScope extension on the enclosing AppScope, since
                    // the observer is not a scope itself.
                    cancel()
                }
            }
        })
    }
}

/**
 * Collects the flow in a new AppScope (dispatcher, cancelled when owner reaches lifecycleState),
 * calling action for each value.
 */
fun <T> Flow<T>.launchIn(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    lifecycleState: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    owner: LifecycleOwner? = null,
    action: suspend (T) -> Unit,
): Job = AppScope(owner, lifecycleState, dispatcher).launch {
    // Collection runs until the flow completes or the scope is cancelled. An exception from the
    // flow or from action ends this collection and goes to the logging handler.
    collect { action(it) }
}
