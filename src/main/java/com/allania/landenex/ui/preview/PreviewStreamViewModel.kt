/*
 * Holds preview screen state in an Orbit container that starts from a default PreviewStreamState.
 * The extension intents reduce this state, post PreviewSideEffect values and use userRepository
 * for network calls.
 */
package com.allania.landenex.ui.preview

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import com.cylalia.buzzee.common.repository.UserRepository
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

class PreviewStreamViewModel(
    val userRepository: UserRepository,
) : ContainerHost<PreviewStreamState, PreviewSideEffect>,
    ViewModel() {

    override val container = container<PreviewStreamState, PreviewSideEffect>(PreviewStreamState())
}
