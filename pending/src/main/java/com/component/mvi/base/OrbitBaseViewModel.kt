package com.component.mvi.base

import androidx.lifecycle.ViewModel
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

abstract class OrbitBaseViewModel<STATE : Any, SIDE_EFFECT : Any> : ViewModel(), ContainerHost<STATE, SIDE_EFFECT> {

    protected fun postSideEffect(sideEffect: SIDE_EFFECT) {
        // Wraps the post in an intent so callers outside an intent block can emit a side effect.
        intent { postSideEffect(sideEffect) }
    }
}
