/*
 * Turns each network result into a state reduction. A Right list goes through
 * FeedbackOptionsReducer and a Left through the cleared reducer, so each emitted value changes the
 * state.
 */
package com.allania.landenex.ui.feedback

import arrow.core.Either
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.app.bean.FeedbackOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

@Suppress("FunctionName")
fun FeedbackOptionsCollector(
    scope: CoroutineScope,
    syntax: SimpleSyntax<FeedbackState, FeedbackSideEffect>
): FlowCollector<Either<NetException, List<FeedbackOption>>> =
    FlowCollector { value ->
        value.onRight {
            // The list is passed on as received, so an empty Right list still goes through this
            // reducer and not the cleared one.
            syntax.reduce(FeedbackOptionsReducer(it))
        }
        // On a failed request the options are cleared
        value.onLeft {
            syntax.reduce(FeedbackOptionsClearedReducer)
        }
    }
