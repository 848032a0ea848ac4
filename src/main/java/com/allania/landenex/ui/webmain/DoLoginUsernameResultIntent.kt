/*
 * Reacts to a username reported by the web page after login. A missing or blank username ends the
 * intent. Otherwise it marks the state's platform info as logged in with that account and cancels
 * the view model's login check. It then branches on the state's web event: list and login flows
 * hand off to DealPlatformResultIntent, the login flow also broadcasts LOGIN_SUCCESS and returns
 * to WebMainActivity, and logout or delete flows post a Logout side effect.
 */
package com.allania.landenex.ui.webmain

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.allania.landenex.event.LiveEvent
import com.allania.landenex.event.WebEvent
import com.allania.landenex.ui.activity.WebMainActivity
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.buzzee.common.ktx.backToActivity
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.isBlankText
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class DoLoginUsernameResultIntent(private val data: String, private val viewModel: WebMainViewModel): suspend (SimpleSyntax<WebMainState, WebMainSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<WebMainState, WebMainSideEffect>) {
        val jsonObject = JSONObject(data)
        // A JSON object without a "username" string returns early through getOrNull.
        val name = runCatching {
            jsonObject.getString("username")
        }.getOrNull() ?: return
        if (name.isBlankText()) return
        val currentPlatformInfo = syntax.state.platformInfo
        // The platform object held in state is changed in place, with no reduce step.
        currentPlatformInfo?.isLogin = true
        currentPlatformInfo?.account = name
        viewModel.cancelLoginCheck()
        val event = syntax.state.webEvent
        // A null platform info gives an empty website, which makes the dispatched intent return at
        // once.
        if (event == WebEvent.ACTION_FROM_LIST) {
            viewModel.intent(
                transformer = DealPlatformResultIntent(
                    currentPlatformInfo?.website ?: "",
                    name,
                    viewModel
                )
            )
        } else if (event == WebEvent.TO_LOGIN) {
            viewModel.intent(
                transformer = DealPlatformResultIntent(
                    currentPlatformInfo?.website ?: "",
                    name,
                    viewModel
                )
            )
            // The LiveEvent is emitted through the current activity's lifecycleScope, so nothing
            // is sent when that activity is not an AppCompatActivity.
            val liveEvent = LiveEvent(
                WebEvent.LOGIN_SUCCESS,
                currentPlatformInfo,
                ""
            )
            (currentActivity() as? AppCompatActivity)?.lifecycleScope?.launch {
                SharedFlowBus.getEventFlow(LiveEvent::class.java).emit(liveEvent)
            }
            backToActivity(WebMainActivity::class.java)
        } else if (event == WebEvent.ACTION_FROM_SETTING_LOGOUT || event == WebEvent.ACTION_FROM_SETTING_DELETE) {
            // Other web events get no handling beyond the in-place login update.
            syntax.postSideEffect(WebMainSideEffect.Logout)
        }
    }
}
