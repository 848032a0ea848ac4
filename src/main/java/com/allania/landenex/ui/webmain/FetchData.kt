/*
 * Sets up the web screen from values cached in appCacheData. It shows loading, applies a user
 * agent for the cached platform, then branches on the cached web event. A key event loads the
 * cached search text. A list event clears cookies and the web cache before loading the login page.
 * A login event loads the login page and then marks cookie clearing as done. Each handled event
 * records a page visit.
 */
package com.allania.landenex.ui.webmain

import androidx.lifecycle.viewModelScope
import com.allania.landenex.event.WebEvent
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.cylalia.buzzee.wear_data.tracker.PageStatus
import com.cylalia.buzzee.wear_data.tracker.PageTrackEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun WebMainViewModel.fetchData(syntax: SimpleSyntax<WebMainState, WebMainSideEffect>) {
    // Safe casts turn missing or wrongly typed cache entries into null, and a missing search text
    // becomes empty.
    val type = appCacheData["extras_platform_data"] as? PlatformInfo
    val eventType = appCacheData["event_type"] as? WebEvent
    val search = appCacheData["search_content"] as? String ?: ""
    LogKit.d("WebMainFragment webEvent: %s", eventType.toJson())
    viewModelScope.launch(Dispatchers.Main) {
        syntax.reduce { state.copy(isShowLoading = true) }
    }
    // This runs before any branch, so the user agent is set before any URL side effect is posted.
    SetUserAgentSyntax(this, type)(syntax)
    if (eventType != null) {
        when (eventType) {
            WebEvent.ACTION_FROM_KEY -> {
                syntax.updatePlatformIntent()
                TrackerManager.trackPage(
                    PageTrackEvent.SETTINGS_GOOGLE_SEARCH,
                    PageStatus.IN
                )
                syntax.postSideEffect(WebMainSideEffect.LoadUrl(search))
            }
            WebEvent.ACTION_FROM_LIST -> {
                // A null platform sends an empty website to the cache-clearing side effect.
                syntax.reduce(ClearCookieReducer)
                syntax.postSideEffect(WebMainSideEffect.ClearWebCache(website = type?.website ?: ""))
                syntax.updatePlatformIntent()
                TrackerManager.trackPage(
                    PageTrackEvent.SETTINGS_PLATFORM_LOGIN,
                    PageStatus.IN
                )
                loadLoginPage(syntax, type)
            }
            WebEvent.TO_LOGIN -> {
                TrackerManager.trackPage(
                    PageTrackEvent.SETTINGS_PLATFORM_LOGIN,
                    PageStatus.IN
                )
                loadLoginPage(syntax, type)
                syntax.reduce(ClearCookieDoneReducer)
            }
            else -> {}
        }
    }
}
