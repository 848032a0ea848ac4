/*
 * Handles the result of adding a web platform account. PlatformHelper.addPlatform turns the url,
 * username and current platform info into a state code, a destination and a rule. For codes 0 and
 * 1 it stores a new rule when the site has none, records tracking events chosen by the state's web
 * event, and then clears the view model's data. Code 0 alone also reads the cached origin page to
 * decide onboarding navigation and tips, posts an AddPlatformEvent and returns to the search
 * screen. Any other code changes nothing.
 */
package com.allania.landenex.ui.webmain

import androidx.lifecycle.Lifecycle
import com.allania.landenex.event.AddPlatformEvent
import com.allania.landenex.event.PlatformActionFromPage
import com.allania.landenex.event.WebEvent
import com.allania.landenex.ui.activity.WebMainActivity
import com.allania.landenex.ui.dialog.searchplatform.SearchPlatformActivity
import com.allania.landenex.utils.PlatformHelper
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.backToActivity
import com.cylalia.buzzee.common.ktx.listToJson
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.putRule
import com.cylalia.buzzee.common.ktx.rules
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.common.scope.AppScope
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.cylalia.buzzee.wear_data.tracker.TrackEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import com.cylalia.buzzee.common.repository.RulesRepository
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent

class DealPlatformResultIntent(
    private val url: String,
    private val username: String,
    private val viewModel: WebMainViewModel,
): suspend (SimpleSyntax<WebMainState, WebMainSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<WebMainState, WebMainSideEffect>) {
        // The web event and platform info are read from state once, up front, and every later
        // branch uses these snapshots.
        val webEvent: WebEvent? = syntax.state.webEvent
        val platformInfo: PlatformInfo? = syntax.state.platformInfo
        // An empty url ends the intent before addPlatform runs, so nothing is saved, tracked or
        // cleared.
        if (url.isEmpty()) return
        val (addRuleState, destinationObj, rule) = PlatformHelper.addPlatform(
            url,
            username,
            platformInfo
        )
        // Only codes 0 and 1 are handled; any other value falls through with no effect, not even
        // clearData.
        when (addRuleState) {
            0, 1 -> {
                // save a rule only when none exists yet for this site
                if (rules.firstOrNull { destinationObj.contains(it.site) } == null) {
                    // putRule returns the rule list, which is serialized to JSON for
                    // RulesRepository.saveConfig.
                    val list = putRule(destinationObj, rule)
                    val flow = RulesRepository.saveConfig(list.listToJson())
                    // The save flow is collected in its own AppScope coroutine on the main
                    // dispatcher, so this intent goes on without waiting for it and ignores any
                    // emitted values.
                    AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
                        flow.collect()
                    }
                }
                // A list-started add records two success events, both keyed by the platform key
                // from the url and with empty extra fields.
                if (webEvent == WebEvent.ACTION_FROM_LIST) {
                    TrackerManager.trackEvent(
                        TrackEvent.SETTINGS_PLATFORM_SEARCH_SUCCESS,
                        PlatformHelper.getPlatformKey(url),
                        "",
                        ""
                    )
                    TrackerManager.trackEvent(
                        TrackEvent.SETTINGS_PLATFORM_SUCCESS,
                        PlatformHelper.getPlatformKey(url),
                        "",
                        ""
                    )
                }
                // Login success is tracked only when the login started from NavMoreDialogFragment,
                // and this event carries the username.
                if (webEvent == WebEvent.TO_LOGIN && "NavMoreDialogFragment" == webEvent.fromPage) {
                    TrackerManager.trackEvent(
                        TrackEvent.SETTINGS_PLATFORM_LOGIN_SUCCESS,
                        PlatformHelper.getPlatformKey(url),
                        username,
                        ""
                    )
                }
                // Code 1 skips the origin handling below and goes straight to clearData.
                if (addRuleState == 0) {
                    // The safe cast yields null when no origin was cached or it has another type;
                    // that case takes the empty else branch.
                    val from = appCacheData.get("from_page") as? PlatformActionFromPage
                    when (from) {
                        is PlatformActionFromPage.Home -> {
                            TrackerManager.trackEvent(TrackEvent.HOME_ADD_PLATFORM_SUCCESS)
                            // The lead flag is cleared before navigating, so the rules-config
                            // screen opens only once, with the platform name (or "" when absent)
                            // and action_type 2.
                            if (MMKVStore.isShowLeadToConfig) {
                                MMKVStore.isShowLeadToConfig = false
                                backToActivity(WebMainActivity::class.java)
                                navigateTo(
                                    "/login/activity/RulesConfigActivity",
                                    "extras_platform" to (platformInfo?.platformName
                                        ?: ""),
                                    "action_type" to 2
                                )
                            }
                            // Pending home rules tips are moved from MMKV into a one-shot
                            // appCacheData entry.
                            if (MMKVStore.needsHomeRulesTips()) {
                                MMKVStore.clearHomeRulesTips()
                                appCacheData.setOnce(Pair("home_rules_setting_tips", true))
                            }
                        }

                        is PlatformActionFromPage.NavMoreDialog -> {
                            // From the nav-more dialog, the return to WebMainActivity happens only
                            // when tips are pending.
                            if (MMKVStore.needsHomeRulesTips()) {
                                MMKVStore.clearHomeRulesTips()
                                appCacheData.setOnce(Pair("home_rules_setting_tips", true))
                                backToActivity(WebMainActivity::class.java)
                            }
                        }

                        else -> {}
                    }
                    // The event is posted for every origin, passing a null origin through
                    // unchanged.
                    WearUtil.postEvent(AddPlatformEvent(url, username, from))
                    backToActivity(SearchPlatformActivity::class.java)
                }
                // Runs for both codes 0 and 1, after all tracking and navigation.
                viewModel.clearData()
            }
        }
    }
}
