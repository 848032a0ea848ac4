/*
 * Reducer for a failed options request that stops loading and empties the options, keeping other
 * fields.
 */
package com.allania.landenex.ui.feedback

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal val FeedbackOptionsClearedReducer: SimpleContext<FeedbackState>.() -> FeedbackState =
    {
        state.copy(
            isLoading = false,
            feedbackOptions = emptyList()
        )
    }
