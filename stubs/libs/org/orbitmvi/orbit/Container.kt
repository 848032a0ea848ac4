// Stands in for Orbit MVI's Container (org.orbitmvi.orbit), which is not served in the form the app calls.
package org.orbitmvi.orbit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import kotlin.coroutines.CoroutineContext

/**
 * Holds a screen's state and its one-off side effects. State is a [StateFlow]; every side effect is
 * delivered once, to one collector (kept until someone collects).
 */
interface Container<STATE : Any, SIDE_EFFECT : Any> {
    val stateFlow: StateFlow<STATE>
    val sideEffectFlow: Flow<SIDE_EFFECT>

    /** Runs [intent] in the container's scope. */
    fun orbit(intent: suspend SimpleSyntax<STATE, SIDE_EFFECT>.() -> Unit): Job
}

/** The state container built on kotlinx.coroutines. */
internal class RealContainer<STATE : Any, SIDE_EFFECT : Any>(
    initialState: STATE,
    private val scope: CoroutineScope,
    private val intentContext: CoroutineContext,
    private val onCreate: (suspend SimpleSyntax<STATE, SIDE_EFFECT>.() -> Unit)?,
) : Container<STATE, SIDE_EFFECT> {

    private val state = MutableStateFlow(initialState)
    /**
     * Unlimited here, so postSideEffect never waits; Orbit's own side-effect buffer is bounded by
     * default, and posting to a full one suspends.
     */
    private val sideEffects = Channel<SIDE_EFFECT>(Channel.UNLIMITED)
    private val reduceLock = Mutex()
    private var created = false

    /** Number of collectors of state or side effects; repeatOnSubscription watches it. */
    internal val subscriptions = MutableStateFlow(0)

    private val countedState: StateFlow<STATE> = CountingStateFlow(state, subscriptions)

    private val countedSideEffects: Flow<SIDE_EFFECT> = flow {
        subscriptions.update { it + 1 }
        try {
            emitAll(sideEffects.receiveAsFlow())
        } finally {
            subscriptions.update { it - 1 }
        }
    }

    override val stateFlow: StateFlow<STATE>
        get() {
            ensureCreated()
            return countedState
        }

    override val sideEffectFlow: Flow<SIDE_EFFECT>
        get() {
            ensureCreated()
            return countedSideEffects
        }

    override fun orbit(intent: suspend SimpleSyntax<STATE, SIDE_EFFECT>.() -> Unit): Job {
        ensureCreated()
        return launchIntent(intent)
    }

    private fun launchIntent(intent: suspend SimpleSyntax<STATE, SIDE_EFFECT>.() -> Unit): Job =
        scope.launch(intentContext) { SimpleSyntax(this@RealContainer).intent() }

    /** The onCreate block runs once, on the first use of the container (as its host is then built). */
    private fun ensureCreated() {
        val block = synchronized(this) {
            if (created) return
            created = true
            onCreate
        } ?: return
        launchIntent(block)
    }

    internal val currentState: STATE get() = state.value

    internal suspend fun reduce(reducer: (STATE) -> STATE) {
        reduceLock.withLock { state.value = reducer(state.value) }
    }

    internal suspend fun postSideEffect(sideEffect: SIDE_EFFECT) {
        sideEffects.send(sideEffect)
    }
}

/** A view of the state flow that counts its collectors. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
private class CountingStateFlow<T>(
    private val source: StateFlow<T>,
    private val counter: MutableStateFlow<Int>,
) : StateFlow<T> {
    override val value: T get() = source.value
    override val replayCache: List<T> get() = source.replayCache

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        counter.update { it + 1 }
        try {
            source.collect(collector)
        } finally {
            counter.update { it - 1 }
        }
    }
}
