/*
 * For a given URL, logs its cookies, posts a PageFinished side effect and stores the URL as
 * currentUrl. Unless the state's webEvent is ACTION_FROM_KEY, it also posts a JsInject side effect
 * carrying two script contents. When isToDisguise() returns false, the URL is saved under
 * no_unlock_url in the app cache data.
 */
package com.allania.landenex.ui.webmain

import com.allania.landenex.event.WebEvent
import com.allania.landenex.ui.web.WebJsInjectManager
import com.allania.landenex.ui.web.WebkitCookieUtil
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.isToDisguise
import com.cylalia.buzzee.wear_data.app.getAppCacheData

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Collector class for handling page finished events in WebView.
 */
internal data class PageFinishedCollector(
    private val url: String,
) : suspend (SimpleSyntax<WebMainState, WebMainSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<WebMainState, WebMainSideEffect>) {
        LogKit.i("onPageFinished getCookie: %s", WebkitCookieUtil.getCookie(url))
        syntax.postSideEffect(WebMainSideEffect.PageFinished(url))

        syntax.reduce { state.copy(currentUrl = url) }

        if (syntax.state.webEvent != WebEvent.ACTION_FROM_KEY) {
            WebJsInjectManager.jsContents.let {
                // Absent map entries fall back to empty strings, so JsInject always receives two
                // non-null scripts.
                val dsBridge = it["dsBridge"].orEmpty()
                val landeNex = it["stream-master-mobile"].orEmpty()
                syntax.postSideEffect(WebMainSideEffect.JsInject(dsBridge, landeNex))
            }
        }

        if (!isToDisguise()){
            getAppCacheData().set("no_unlock_url" to url)
        }
    }

}
