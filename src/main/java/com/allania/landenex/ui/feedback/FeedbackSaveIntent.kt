/*
 * Posts the user's feedback as a JSON body to the server's save path from within an Orbit intent,
 * raising the loading flag while the request runs and clearing it in the launchIn block.
 */
package com.allania.landenex.ui.feedback

import com.drake.net.request.Method
import com.cylalia.buzzee.common.network.appendServer
import com.cylalia.buzzee.common.network.netScopeFlowNel
import com.cylalia.buzzee.common.scope.launchIn
import kotlinx.coroutines.flow.onStart
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal fun FeedbackViewModel.feedback(inlet: String, content: String, pf: String, feedbackOptions: List<String>) =
    intent {
        netScopeFlowNel<Any>(
            Method.POST,
            appendServer("/api/sm/feedback/save"),
            bodyRequest = {
                json(
                    "inlet" to inlet,
                    "content" to content,
                    "pf" to pf,
                    "feedbackOptions" to feedbackOptions
                )
            }
        )
            .onStart {
                // onStart runs before the upstream request flow is collected, so the flag is set
                // first.
                reduce { state.copy(isLoading = true) }
            }
            .launchIn {
                reduce { state.copy(isLoading = false) }
            }
    }
