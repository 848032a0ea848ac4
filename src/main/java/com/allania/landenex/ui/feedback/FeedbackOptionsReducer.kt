/*
 * Reducer that ends loading and stores fetched feedback options in state, shaped to be passed
 * straight to Orbit's reduce.
 */
package com.allania.landenex.ui.feedback

import com.cylalia.buzzee.wear_data.app.bean.FeedbackOption
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class FeedbackOptionsReducer(private val data:List<FeedbackOption>?):(SimpleContext<FeedbackState>) -> FeedbackState {
    override fun invoke(context: SimpleContext<FeedbackState>): FeedbackState =
        context.state.copy(
            isLoading = false,
            feedbackOptions = data?:emptyList()
        )
}
