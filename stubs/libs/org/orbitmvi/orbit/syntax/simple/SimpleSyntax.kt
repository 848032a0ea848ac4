// Stands in for Orbit MVI's simple syntax (org.orbitmvi.orbit.syntax.simple): SimpleSyntax, SimpleContext,
// intent, reduce, postSideEffect, repeatOnSubscription.
package org.orbitmvi.orbit.syntax.simple

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.RealContainer

/** What an intent block can do: read the state, reduce it, post side effects. */
class SimpleSyntax<STATE : Any, SIDE_EFFECT : Any> internal constructor(
    internal val container: RealContainer<STATE, SIDE_EFFECT>,
) {
    /** The state at the time of reading. */
    val state: STATE get() = container.currentState
}

/** What a reducer sees: the state it reduces. */
class SimpleContext<STATE : Any> internal constructor(val state: STATE)

/** Runs [transformer] as an intent in the host's container scope. */
fun <STATE : Any, SIDE_EFFECT : Any> ContainerHost<STATE, SIDE_EFFECT>.intent(
    transformer: suspend SimpleSyntax<STATE, SIDE_EFFECT>.() -> Unit,
): Job = container.orbit(transformer)

/** Replaces the state with what [reducer] makes of it; reductions run one at a time. */
suspend fun <STATE : Any, SIDE_EFFECT : Any> SimpleSyntax<STATE, SIDE_EFFECT>.reduce(
    reducer: SimpleContext<STATE>.() -> STATE,
) {
    container.reduce { current -> SimpleContext(current).reducer() }
}

/** Sends a one-off side effect to the observer. */
suspend fun <STATE : Any, SIDE_EFFECT : Any> SimpleSyntax<STATE, SIDE_EFFECT>.postSideEffect(
    sideEffect: SIDE_EFFECT,
) {
    container.postSideEffect(sideEffect)
}

/**
 * Runs [block] whenever the container gains a subscriber (state or side effects), cancelling it when
 * the last one leaves. Suspends for as long as the intent lives.
 */
suspend fun <STATE : Any, SIDE_EFFECT : Any> SimpleSyntax<STATE, SIDE_EFFECT>.repeatOnSubscription(
    block: suspend CoroutineScope.() -> Unit,
) {
    container.subscriptions
        .map { it > 0 }
        .distinctUntilChanged()
        .collectLatest { subscribed ->
            if (subscribed) coroutineScope { block() }
        }
}

