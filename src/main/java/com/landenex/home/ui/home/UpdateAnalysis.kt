/*
 * Replaces only the analysisBean in the current state, keeping every other field, for callers
 * already running inside an Orbit intent.
 */
package com.landenex.home.ui.home

import com.cylalia.buzzee.wear_data.achievement.AnalysisBean
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<HomeState, HomeSideEffect>.updateAnalysis(analysisBean: AnalysisBean) {
    reduce {
        state.copy(analysisBean = analysisBean)
    }
}
