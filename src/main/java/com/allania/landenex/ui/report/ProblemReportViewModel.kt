/*
 * Sends the problem-report form to the server as a JSON POST and keeps Orbit state for the screen:
 * a loading flag and the camUser code from the reply. While the request runs, the flag is set. A
 * reply of camUser 1 is stored in state and posts no side effect. Any other successful reply posts
 * a success toast message, and a failure posts a failure message.
 */
package com.allania.landenex.ui.report

import androidx.lifecycle.Lifecycle
import arrow.core.Either
import com.drake.net.request.Method
import com.allania.landenex.R
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.network.appendServer
import com.cylalia.buzzee.common.network.netScopeFlowNel
import com.cylalia.buzzee.common.scope.AppScope
import com.cylalia.buzzee.wear_data.tracker.RemoveDisguiseType
import com.cylalia.buzzee.wear_data.user.bean.NewUserSave
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import androidx.lifecycle.ViewModel

class ProblemReportViewModel : ViewModel(), ContainerHost<ProblemReportState, ProblemReportSideEffect> {
    override val container = container<ProblemReportState, ProblemReportSideEffect>(ProblemReportState(false, 0))

    fun feedback(email: String, content: String, inlet: String) = intent {
        val flow = netScopeFlowNel<NewUserSave>(Method.POST, path = "/api/sm/feedback/newUserSave".appendServer()) {
            json(mapOf("email" to email, "content" to content, "inlet" to inlet))
        }

        // The request is collected in a separate coroutine on the main dispatcher, so the intent
        // block ends right after launching it.
        AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
            flow.onStart {
                // Loading is set before the flow emits its first result.
                reduce { state.copy(isLoading = true) }
            }.collect { result ->
                when (result) {
                    is Either.Right -> {
                        // A null body or any code other than 1, such as 0 or 2, takes the
                        // success-toast branch.
                        val camUser = result.value?.camUser
                        if (camUser == 1) {
                            TrackerManager.countDisguiseUse(type = RemoveDisguiseType.FEEDBACK)
                            reduce { state.copy(camUser = 1) }
                        } else {
                            postSideEffect(ProblemReportSideEffect.SaveSuccess(application.getString(R.string.feedback_toast_success)))
                        }
                    }

                    is Either.Left ->
                        postSideEffect(ProblemReportSideEffect.SaveFailed(application.getString(R.string.feedback_toast_submission_failed)))
                }
                // This runs after every result in both branches, so the loading flag clears on
                // success and on failure alike.
                reduce { state.copy(isLoading = false) }
            }
        }
    }

    /** The login prompt for camUser 1 was shown: the code goes back to 0, so it is not shown again. */
    fun loginTipsShown() = intent { reduce { state.copy(camUser = 0) } }

}
