/*
 * Requests the viewer analysis over GET and hands each emitted result to AnalysisCollector, which
 * writes a success into home state and clears analysisBean on failure.
 */
package com.landenex.home.ui.home

import com.cylalia.buzzee.common.network.RequestHelpers
import androidx.lifecycle.Lifecycle
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.network.netScopeFlowNel
import com.cylalia.buzzee.common.scope.AppScope
import com.cylalia.buzzee.wear_data.achievement.AnalysisBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<HomeState, HomeSideEffect>.getAnalysis() {
    val flow = netScopeFlowNel<AnalysisBean>(
            RequestMethod.GET,
            "/api/sm/crm/viewer/getAnalysis"
    )
    // Collected on the main dispatcher in a scope that ends on ON_DESTROY
    AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
        // launch returns at once, so getAnalysis finishes before any result arrives, and the
        // collector later reduces into this syntax from the new scope.
        flow.collect(AnalysisCollector(this@getAnalysis))
    }
}
