/*
 * Drives a web login page through an Orbit MVI container whose state holds the current URL, the
 * web event and the login flag, while the UI acts on the LoadUrl, GetLoginStatus and ClearData
 * side effects. loadLoginPage sends Twitch platforms straight to their login URL. For other
 * platforms it starts a polling job that asks the UI for the login status or, during a settings
 * logout or delete, ends in a logged-out state. cancelLoginCheck runs before each new poll starts
 * and again in clearData. Token codes go to tokenIntent inside an intent.
 */
package com.allania.landenex.ui.webmain

import com.component.mvi.base.MviDispatcherViewModel
import com.allania.landenex.event.WebEvent
import com.allania.landenex.model.TwitchRepository
import com.allania.landenex.ui.activity.WebMainActivity
import com.allania.landenex.utils.PlatformHelper
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.finishActivity
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.repository.RulesRepository
import com.cylalia.buzzee.wear_data.enums.PlatformType
import com.cylalia.buzzee.wear_data.tracker.PageStatus
import com.cylalia.buzzee.wear_data.tracker.PageTrackEvent
import com.cylalia.buzzee.wear_data.user.bean.ValidateBean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class WebMainViewModel(
    internal val twitchRepository: TwitchRepository,
    private val rulesRepository: RulesRepository
) : MviDispatcherViewModel<Any>(),
    ContainerHost<WebMainState, WebMainSideEffect> {

    override val container = container<WebMainState, WebMainSideEffect> (WebMainState())


    internal val validateBean: AtomicReference<ValidateBean> = AtomicReference()


    private var pollCount = 0
    private var loginCount = 0
    /**
     * Handle of the running poll loop, which is cancelled and replaced on each non-Twitch
     * loadLoginPage call.
     */
    private var loginCheckJob: Job? = null

    var platformType: PlatformType = PlatformType.UNDEFINED
    /**
     * Runs inside the caller's intent syntax, so its side effects reach the same container; the
     * platform name may be null.
     */
    suspend fun loadLoginPage(
        syntax: SimpleSyntax<WebMainState, WebMainSideEffect>,
        currentPlatform: PlatformInfo?
    ) = syntax.run {
        val isTiTok = PlatformHelper.isTwitch(currentPlatform?.platformName)
        if (isTiTok) {
            postSideEffect(WebMainSideEffect.LoadUrl(PlatformHelper.getTwitchLoginUrl()))
            return@run
        }
        // Stops any earlier loop so that two loops never post GetLoginStatus at once.
        cancelLoginCheck()
        // Polls the login status every two seconds until the check is cancelled
        loginCheckJob = intent {
            // Counts rounds; it is sent to the UI with GetLoginStatus and serves as the timeout
            // for logout flows.
            var number = 0
            while (true) {
                LogKit.forest.d("doNext number: $number, currentUrl: ${state.currentUrl}")
                // State is read again each round, so a change to webEvent during polling switches
                // the branch.
                when(state.webEvent) {
                    WebEvent.ACTION_FROM_LIST, WebEvent.TO_LOGIN -> {
                        postSideEffect(WebMainSideEffect.GetLoginStatus(number))

                    }
                    WebEvent.ACTION_FROM_SETTING_DELETE, WebEvent.ACTION_FROM_SETTING_LOGOUT -> {
                        // At 2000 ms per round, number > 30 first holds at number 31, about 62
                        // seconds after the start.
                        if(number > 30) {
                            // The next line still runs because cancellation takes effect at the
                            // following delay; doLogoutSuccess starts its own intent.
                            cancelLoginCheck()
                            doLogoutSuccess()
                        }
                    }
                    else -> {}
                }
                number++
                delay(2000L)
            }
        }
        // Posted right after the loop is launched; a missing platform gives an empty URL.
        postSideEffect(WebMainSideEffect.LoadUrl(currentPlatform?.loginPage ?: ""))
    }

    internal fun cancelLoginCheck() {
        loginCheckJob?.cancel()
    }

    /**
     * Clears only the login flag and leaves the other fields as they are.
     */
    private fun doLogoutSuccess() = intent {
        reduce { state.copy(isLoginStatus = false) }
    }

    fun token(code: String, isMac: Boolean) {
        intent { tokenIntent(this@WebMainViewModel, code, isMac) }
    }

    /**
     * Delegates to token, so isReFreshToken reaches tokenIntent as its isMac argument.
     */
    fun submitToken(code: String, isReFreshToken: Boolean) = token(code, isReFreshToken)

    /**
     * Closes the activity, stops polling, records page exits, tells the UI to clear, then resets
     * state.
     */
    fun clearData() = intent {
        finishActivity(WebMainActivity::class.java)
        cancelLoginCheck()
        // The search page exit is tracked only for ACTION_FROM_KEY, while the login page exit is
        // tracked every time.
        if (state.webEvent == WebEvent.ACTION_FROM_KEY) {
            TrackerManager.trackPage(PageTrackEvent.SETTINGS_GOOGLE_SEARCH, PageStatus.OUT)
        }
        TrackerManager.trackPage(PageTrackEvent.SETTINGS_PLATFORM_LOGIN, PageStatus.OUT)
        postSideEffect(WebMainSideEffect.ClearData)
        reduce {
            state.run {
                // Positional arguments follow WebMainState's constructor order, so reordering its
                // fields changes what gets reset.
                copy(false, "", null, "", WebEvent.UNDEFINED, "", "", false, false)
            }
        }
    }
}
