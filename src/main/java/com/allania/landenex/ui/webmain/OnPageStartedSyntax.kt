/*
 * Handles a WebView page-start event inside an Orbit intent. It logs the URL and its cookies, and
 * clears cookies once for selected web events. A localhost URL is treated as the OAuth redirect:
 * its code query parameter goes to the view model and the web view is hidden. Any other URL shows
 * the web view. In every case the URL is then stored in state through OnPageStartedUrlReducer.
 */
package com.allania.landenex.ui.webmain

import android.net.Uri
import com.allania.landenex.event.WebEvent
import com.allania.landenex.ui.web.WebkitCookieUtil
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.utils.TwitchManger
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

class OnPageStartedSyntax(private val url: String, private val model: WebMainViewModel) {
    suspend operator fun invoke(syntax: SimpleSyntax<WebMainState, WebMainSideEffect>) {
        LogKit.verbose("onPageStarted url: %s", url)
        LogKit.verbose("onPageStarted getCookie: %s", WebkitCookieUtil.getCookie(url))
        // Removal needs a non-null event from the four listed and isClearCookie set. Resetting the
        // flag afterwards means it happens at most once until something sets the flag again.
        if (syntax.state.webEvent != null
            && syntax.state.isClearCookie
            && syntax.state.webEvent in listOf(
                WebEvent.ACTION_FROM_LIST,
                WebEvent.ACTION_FROM_SETTING_LOGOUT,
                WebEvent.ACTION_FROM_SETTING_DELETE,
                WebEvent.TO_LOGIN,
            )
        ) {
            syntax.postSideEffect(WebMainSideEffect.RemoveCookie(url))
            syntax.reduce { state.copy(isClearCookie = false) }
        }

        // The Twitch OAuth redirect lands on localhost and carries the authorization code
        if (url.startsWith("http://localhost")) {
            val code = if (url.isEmpty()) {
                ""
            } else {
                // A missing code parameter becomes an empty string rather than null.
                Uri.parse(url).getQueryParameter("code") ?: ""
            }
            LogKit.verbose("Twitch Authorization code: %s", code)
            model.submitToken(code, false)
            syntax.postSideEffect(WebMainSideEffect.WebHide)
        } else {
            syntax.postSideEffect(WebMainSideEffect.WebShow)
        }
        // Runs after the side effects, so the stored URL is updated last.
        syntax.reduce(OnPageStartedUrlReducer(url))
    }
}
