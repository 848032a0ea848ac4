package com.landenex.home.ui.home

import arrow.core.Either
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.achievement.AnalysisBean
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Applies each result of the analysis request to HomeState: a success sets the bean, a failure
 * clears it.
 */
class AnalysisCollector(
    private val syntax: SimpleSyntax<HomeState, HomeSideEffect>
) : FlowCollector<Either<NetException, AnalysisBean>> {
    override suspend fun emit(value: Either<NetException, AnalysisBean>) {
        if (value.isRight()) {
            // The success value is applied once, so a later failure is not undone when the UI
            // subscribes again.
            syntax.updateAnalysis((value as Either.Right<AnalysisBean>).value)
        }
        if (value.isLeft()) {
            // A failure sets analysisBean to null, so no earlier analysis stays in state.
            syntax.reduce {
                state.copy(analysisBean = null)
            }
        }
    }
}
