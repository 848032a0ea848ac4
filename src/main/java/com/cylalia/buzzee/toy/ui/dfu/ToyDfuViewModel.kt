package com.cylalia.buzzee.toy.ui.dfu

import androidx.lifecycle.ViewModel
import com.cylalia.buzzee.common.repository.ToyRepository
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

/**
 * The firmware update screen's state (ToyDfuState) and one-shot effects (ToyDfuSideEffect).
 */
class ToyDfuViewModel(private val toyRepository: ToyRepository) :
    ViewModel(), ContainerHost<ToyDfuState, ToyDfuSideEffect> {

    override val container: Container<ToyDfuState, ToyDfuSideEffect> = container(ToyDfuState())
}
