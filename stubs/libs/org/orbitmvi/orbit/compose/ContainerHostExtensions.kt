// Stands in for Orbit MVI's Compose helper (org.orbitmvi.orbit.compose.collectAsState).
package org.orbitmvi.orbit.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.orbitmvi.orbit.ContainerHost

/** The container's state as Compose state, collected while the lifecycle is at least [lifecycleState]. */
@Composable
fun <STATE : Any, SIDE_EFFECT : Any> ContainerHost<STATE, SIDE_EFFECT>.collectAsState(
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
): State<STATE> = container.stateFlow.collectAsStateWithLifecycle(minActiveState = lifecycleState)
