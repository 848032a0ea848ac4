// Stands in for Orbit MVI's ViewModel helpers (org.orbitmvi.orbit.viewmodel): container(...) and observe(...).
package org.orbitmvi.orbit.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.RealContainer
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * A container living in the ViewModel's scope: its intents are cancelled when the ViewModel is
 * cleared. [onCreate] runs once, when the container is first used.
 */
fun <STATE : Any, SIDE_EFFECT : Any> ViewModel.container(
    initialState: STATE,
    onCreate: (suspend SimpleSyntax<STATE, SIDE_EFFECT>.() -> Unit)? = null,
): Container<STATE, SIDE_EFFECT> =
    RealContainer(initialState, viewModelScope, Dispatchers.Default, onCreate)

/**
 * Collects state and side effects on the main thread while [lifecycleOwner] is at least in
 * [lifecycleState].
 */
fun <STATE : Any, SIDE_EFFECT : Any> ContainerHost<STATE, SIDE_EFFECT>.observe(
    lifecycleOwner: LifecycleOwner,
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    state: (suspend (state: STATE) -> Unit)? = null,
    sideEffect: (suspend (sideEffect: SIDE_EFFECT) -> Unit)? = null,
) {
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(lifecycleState) {
            state?.let { onState -> launch { container.stateFlow.collect { onState(it) } } }
            sideEffect?.let { onEffect -> launch { container.sideEffectFlow.collect { onEffect(it) } } }
        }
    }
}
