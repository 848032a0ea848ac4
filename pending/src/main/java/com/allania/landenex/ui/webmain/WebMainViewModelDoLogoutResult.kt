/*
 * Handles the page's logout reply by parsing it as LoginStatus JSON and branching on the returned
 * name. A non-empty name clears the stored platform credentials, broadcasts a logout or delete
 * success event when settings started it, stops the live-room check and resets webEvent. An empty
 * name posts Logout again after one second, counting attempts in retryCount until the limit, then
 * broadcasts failure and blanks the page. An unparsable reply resets through LoginStateReducer.
 */
package com.allania.landenex.ui.webmain

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.allania.landenex.event.WebEvent
import com.allania.landenex.event.WebLogoutEvent
import com.cylalia.base.utils.JSONUtils
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.buzzee.common.ktx.getTopActivity
import com.cylalia.buzzee.wear_data.web.LoginStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

fun WebMainViewModel.doLogoutResult(data: String) {
    intent {
        // A JsonSyntaxException is logged and turned into null, so malformed data takes the same
        // path as a null parse result.
        val result = try {
            JSONUtils.getGson().fromJson<LoginStatus>(data, object : TypeToken<LoginStatus>() {}.type)
        } catch (e: JsonSyntaxException) {
            logE("JSONUtils", "数据解析异常: ${e.message}")
            null
        }
        if (result == null) {
            reduce(LoginStateReducer)
            return@intent
        }
        // A null name counts as empty, so it also takes the retry path.
        val name = result.name ?: ""
        if (name.isNotEmpty()) {
            intent {
                // apply changes the existing platformInfo object in place before it goes into the
                // event and the new state; with no platformInfo, both receive null.
                var platformInfo = state.platformInfo?.apply {
                    isLogin = false
                    account = ""
                    rtmpToken = ""
                    obsUrl = ""
                    obsToken = ""
                }
                // Only a logout or delete started from settings emits an event; any other webEvent
                // just clears the state.
                when (state.webEvent) {
                    WebEvent.ACTION_FROM_SETTING_LOGOUT -> {
                        // The emit runs in the top activity's lifecycleScope, so nothing is sent
                        // when the top activity is not an AppCompatActivity.
                        val event = WebLogoutEvent(WebEvent.LOGOUT_SUCCESS, platformInfo)
                        (getTopActivity() as? AppCompatActivity)?.lifecycleScope?.launch {
                            SharedFlowBus.getFlow(WebLogoutEvent::class.java).emit(event)
                        }
                    }

                    WebEvent.ACTION_FROM_SETTING_DELETE -> {
                        val event = WebLogoutEvent(WebEvent.DELETE_SUCCESS, platformInfo)
                        (getTopActivity() as? AppCompatActivity)?.lifecycleScope?.launch {
                            SharedFlowBus.getFlow(WebLogoutEvent::class.java).emit(event)
                        }
                    }

                    else -> {}
                }
                cancelCheckWebRoomLive()
                // Resetting webEvent to UNDEFINED makes a later reply fall into the else branch
                // instead of broadcasting again.
                reduce {
                    state.copy(
                        platformInfo = platformInfo,
                        webEvent = WebEvent.UNDEFINED
                    )
                }

            }
        } else {
            // Give up after too many logout attempts
            if (retryCount > 15) {
                // Failure reports the unchanged platformInfo, loads about:blank and resets through
                // LoginStateReducer.
                val event = WebLogoutEvent(WebEvent.LOGOUT_FAILED, state.platformInfo)
                (getTopActivity() as? AppCompatActivity)?.lifecycleScope?.launch {
                    SharedFlowBus.getFlow(WebLogoutEvent::class.java).emit(event)
                }
                postSideEffect(WebMainSideEffect.LoadUrl("about:blank"))
                reduce(LoginStateReducer)
                return@intent
            }
            // retryCount is raised only after Logout is posted, so the limit check sees the
            // attempts already made.
            delay(1000)
            postSideEffect(WebMainSideEffect.Logout)
            retryCount += 1
        }
    }
}
