/*
 * Checks OrbitBaseViewModel through a small counter subclass: two intents reduce the state from 0
 * to 5, and one posted side effect is delivered to the first collector and not replayed to a
 * second. Everything runs in runBlocking with timeouts, so a missing state or effect fails instead
 * of hanging.
 */
package com.component.mvi.base

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's Orbit base view model on the Orbit replacement: state reduces, side effects reach one observer once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrbitBaseViewModelTest {
    /**
     * Int is the state and String the side-effect type.
     */
    class CounterViewModel : OrbitBaseViewModel<Int, String>() {
        /**
         * State starts at 0.
         */
        override val container: Container<Int, String> = container(0)
        fun add(n: Int) = intent { reduce { state + n } }
        fun announce(message: String) = postSideEffect(message)
    }

    @Test
    fun intentsReduceStateAndSideEffectsAreDeliveredOnce() = runBlocking {
        val viewModel = CounterViewModel()
        viewModel.add(2)
        viewModel.add(3)
        // Waits for 0 + 2 + 3 = 5; intents run asynchronously, so reading the state at once could
        // still show an earlier value.
        withTimeout(5_000) { viewModel.container.stateFlow.first { it == 5 } }

        viewModel.announce("saved")
        assertEquals("saved", withTimeout(5_000) { viewModel.container.sideEffectFlow.first() })
        // Second collection gets nothing within 300 ms, so the effect was consumed once and not
        // kept for later observers.
        assertNull(withTimeoutOrNull(300) { viewModel.container.sideEffectFlow.first() })
    }
}
