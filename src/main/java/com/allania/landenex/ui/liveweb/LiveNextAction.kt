/*
 * Takes the platform page through going live in the fragment's lifecycle scope. LiveNextAction
 * reads the login state first and then the RTMP token; each answer is an Either. A Left is
 * published as a failure carrying the platform, and a Right updates the shared PlatformInfo and
 * posts a status to the view model. gotoLiveRoom does the same for the live room's broadcast
 * state, and a null answer ends a step quietly.
 */
package com.allania.landenex.ui.liveweb

import androidx.lifecycle.lifecycleScope
import arrow.core.Either
import com.allania.landenex.event.BroadcastStateEvent
import com.allania.landenex.event.LiveEvent
import com.allania.landenex.event.WebEvent
import kotlinx.coroutines.launch

/**
 * Runs once the platform page has loaded for LIVE_NEXT: reads the login from the page, then the
 * RTMP token, and publishes each result as a LiveEvent (a failure carries the platform too).
 */
class LiveNextAction(val fragment: MainWebViewFragment) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch {
            val web = fragment.binding.webViewRtmp
            val info = fragment.platformInfo
            // An absent platform gives an empty site name.
            val site = info?.platformName ?: ""
            val viewModel = fragment.mainWebViewModel
            // A failed or null login returns before the token is requested, so the token step only
            // ever follows a successful login.
            when (val login = viewModel.getLoginState({ web.requestLoginState() }, site)) {
                is Either.Left -> return@launch fragment.publishGoLiveFailedEvent(login.value.copy(data = info))
                is Either.Right -> {
                    // Writes into the same PlatformInfo object that is published next and carried
                    // by later failures.
                    info?.account = login.value.username ?: ""
                    fragment.publishLoginSuccessEvent(LiveEvent(WebEvent.LOGIN_SUCCESS, info))
                    viewModel.postIntent(LiveWebSideEffect.StreamStatus("stream_key"))
                }
                null -> return@launch
            }
            when (val token = viewModel.getRtmpToken({ web.requestRtmpToken() }, site)) {
                is Either.Left -> fragment.publishGoLiveFailedEvent2(token.value.copy(data = info))
                is Either.Right -> {
                    info?.apply {
                        obsUrl = token.value.obsUrl ?: ""
                        obsToken = token.value.obsToken ?: ""
                        // For example, obsUrl "u" and obsToken "k" give "u/k". An absent part
                        // becomes empty but the slash stays.
                        rtmpToken = "$obsUrl/$obsToken"
                    }
                    fragment.publishRtmpSuccessEvent(LiveEvent(WebEvent.RTMP_TOKEN_SUCCESS, info))
                    viewModel.postIntent(LiveWebSideEffect.StreamReady)
                }
                null -> {}
            }
        }
    }
}

/**
 * GOTO_LIVE_ROOM: asks the page to enter the account's live room, then waits for its broadcast
 * state and publishes it (or the failure).
 */
internal fun MainWebViewFragment.gotoLiveRoom(): () -> Unit = {
    val web = binding.webViewRtmp
    web.goToLiveRoom(accountName)
    lifecycleScope.launch {
        // The page is told to enter the room before the state is awaited. info is read once, so
        // the published host and any failure refer to the same platform.
        val info = platformInfo
        when (val state = mainWebViewModel.getBroadcastState({ web.requestBroadcastState() }, info?.platformName ?: "")) {
            is Either.Right -> publishBroadcastStateEvent(BroadcastStateEvent(state.value, info?.platformHost ?: ""))
            is Either.Left -> publishGoLiveFailedEvent3(state.value.copy(data = info))
            null -> {}
        }
    }
}
