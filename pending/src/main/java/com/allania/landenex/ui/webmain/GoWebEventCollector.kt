package com.allania.landenex.ui.webmain

import androidx.lifecycle.viewModelScope

import com.allania.landenex.event.GoWebEvent
import com.allania.landenex.event.WebEvent
import com.allania.landenex.utils.PlatformHelper
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.db.room.manager.PlatformManager
import com.cylalia.buzzee.common.ktx.toJson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Collector data class for handling GoWebEvent events.
 * It processes the following scenarios:
 * 	• Navigate based on different WebEvent types(The [GoWebEvent.event])
 * 	• Initialize WebView
 * 	• Set User Agent based on platform info
 * 	• Check login status
 * 	• Load URL if needed
 * 	• Update UI state
 */
internal data class GoWebEventCollector(
    private val goWebEvent: GoWebEvent,
    private val viewModel: WebMainViewModel
) : suspend (SimpleSyntax<WebMainState, WebMainSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<WebMainState, WebMainSideEffect>) {
        LogKit.i("goWebEvent： %s", goWebEvent.toJson())
        val event = goWebEvent.event
        val platformInfo = goWebEvent.platformInfo
        val searchKey = goWebEvent.searchKey
        // 	• Initialize WebView
        viewModel.viewModelScope.launch(Dispatchers.Main) { syntax.postSideEffect(WebMainSideEffect.InitWeb) }
        // 	• Set User Agent based on platform info
        viewModel.intent { setUserAgentBlock(viewModel, platformInfo) }

        when (goWebEvent.event) {
            WebEvent.ACTION_FROM_SETTING_LOGOUT, WebEvent.ACTION_FROM_SETTING_DELETE -> {
                // 	• Check login status
                viewModel.cancelLoginCheck()
                // Any earlier login check is cancelled first, so only one check job is stored and
                // running at a time.
                viewModel.loginCheckJob = viewModel.intent { checkLoginStatusBlock(viewModel) }
                // Clean website caches if that was the last account
                if (PlatformManager.query().size == 1) {
                    syntax.postSideEffect(WebMainSideEffect.ClearWebCache(platformInfo?.website.orEmpty()))
                }
            }

            else -> {
                // 	• Check login status
                viewModel.cancelLoginCheck()
                viewModel.loginCheckJob = viewModel.intent { checkLoginStatusBlock(viewModel) }
                // 	• Update UI state
                syntax.reduce { state.copy(webEvent = event, platformInfo = platformInfo, searchKey = searchKey) }
                // Other events stop here, so they never log out, load a login page or clear
                // history.
                return
            }
        }
        // if last one or not logged in on delete, log out
        if (PlatformManager.query().size == 1 || platformInfo?.isLogin() == false && event == WebEvent.ACTION_FROM_SETTING_DELETE) {
            viewModel.intent { doLogoutSuccessBlock(viewModel) }
        }
        // 	• Load URL if needed
        val loadUrl = if (PlatformHelper.isTwitch(platformInfo?.platformName)) {
            PlatformHelper.getTwitchLoginUrl()
        } else {
            platformInfo?.loginPage.orEmpty()
        }
        syntax.postSideEffect(WebMainSideEffect.LoadUrl(loadUrl))
        // 	• Update UI state
        syntax.reduce { state.copy(clearHistory = true) }
        syntax.reduce { state.copy(platformInfo = platformInfo, searchKey = searchKey, webEvent = event) }
    }
}
