/*
 * Clears the analysis data from the home state by reducing with NoAnalysisReducer.
 */
package com.landenex.home.ui.home

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<HomeState, HomeSideEffect>.noAnalysis() {
    reduce(NoAnalysisReducer)
}
