/*
 * Marks the feedback screen as loading by reducing the given Orbit intent's state.
 */
package com.allania.landenex.ui.feedback

import arrow.core.Either
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.app.bean.FeedbackOption
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun FlowCollector<Either<NetException, List<FeedbackOption>>>.feedbackOptionsLoading(
    intent: SimpleSyntax<FeedbackState, FeedbackSideEffect>
) = intent.reduce {
    // copy keeps every other field, so only the loading flag changes here.
    state.copy(
        isLoading = true,
    )
}
