/*
 * A reducer that copies the home state with analysisBean set to null and leaves every other field
 * unchanged.
 */
package com.landenex.home.ui.home

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object NoAnalysisReducer : (SimpleContext<HomeState>) -> HomeState {
    override fun invoke(context: SimpleContext<HomeState>): HomeState =
        context.state.copy(analysisBean = null)
}
