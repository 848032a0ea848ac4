/*
 * Drives the feedback screen through an Orbit container that starts from a default FeedbackState
 * and immediately runs an intent to load options. Results arrive as a Flow of Either values.
 * launchFeedback sets isLoading when that flow starts and gives each item to
 * FeedbackResultCollector. The collector posts a success or failure side effect and then clears
 * isLoading. State changes and side effects all go through the same SimpleSyntax, so they reach
 * one container.
 */
package com.allania.landenex.ui.feedback

import androidx.lifecycle.ViewModel
import arrow.core.Either
import com.allania.landenex.R
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common_bean.exception.NetException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class FeedbackViewModel : ViewModel(),
    ContainerHost<FeedbackState, FeedbackSideEffect> {


    override val container: Container<FeedbackState, FeedbackSideEffect> =
        container(FeedbackState())


    // Initialize the options
    init {
        // The container is declared above this block, so it is initialized before this intent uses
        // it at construction.
        feedbackOptions()
    }

    /**
     * Loads the options offered on the screen (GET /api/sm/feedback/listOption).
     */
    private fun feedbackOptions() = intent {
        feedbackOptionsIntent(this@FeedbackViewModel)
    }

}

/**
 * Marks the state as loading when the request starts and hands every result to [FeedbackResultCollector].
 */
private fun SimpleSyntax<FeedbackState, FeedbackSideEffect>.launchFeedback(
    scope: CoroutineScope,
    request: Flow<Either<NetException, Any?>>,
) = scope.launch {
    // onStart fires once, while each emitted item clears isLoading, so a flow with several results
    // marks loading only at its start.
    request
        .onStart { reduce { state.copy(isLoading = true) } }
        .collect(FeedbackResultCollector(this@launchFeedback))
}

/**
 * Posts a success or failure message for each submission result and clears the loading state.
 */
private class FeedbackResultCollector(
    private val syntax: SimpleSyntax<FeedbackState, FeedbackSideEffect>,
) : FlowCollector<Either<NetException, Any?>> {

    override suspend fun emit(value: Either<NetException, Any?>) {
        // An Either is exactly one of Right or Left, so each item posts exactly one side effect.
        if (value is Either.Right) {
            syntax.postSideEffect(
                FeedbackSideEffect.SaveSuccess(application.getString(R.string.feedback_toast_success))
            )
        }
        if (value is Either.Left) {
            syntax.postSideEffect(
                FeedbackSideEffect.SaveFailed(application.getString(R.string.feedback_toast_submission_failed))
            )
        }
        // Runs after either branch, so loading ends for failures as well as successes.
        syntax.reduce { state.copy(isLoading = false) }
    }

}
