/*
 * Turns live-web side effects into fragment UI changes, navigation and dialogs as they are
 * collected. Each value is matched by status family: login status, RTMP token status, platform
 * live status or stream failure, and any other value is ignored. The collector keeps no state of
 * its own. Every branch acts through the fragment and the binding it was built with, mostly by
 * setting the loading flag and the stream state string. On token success, the platform name on the
 * fragment decides between starting live directly and starting an RTMP stream.
 */
package com.allania.landenex.ui.selectplatform

import com.allania.landenex.R
import com.allania.landenex.databinding.FragmentLiveStreamNextBinding
import com.allania.landenex.event.WebCallbackEvent
import com.allania.landenex.event.WebEvent
import com.allania.landenex.livestream.StreamParameters
import com.allania.landenex.ui.liveweb.LiveWebSideEffect
import com.allania.landenex.ui.liveweb.PlatformLiveStatus
import com.allania.landenex.ui.liveweb.RtmpTokenStatus
import com.allania.landenex.ui.liveweb.WebLoginStatus
import com.allania.landenex.ui.liveweb.WebStreamStatus
import com.allania.landenex.ui.web.WebViewHelper
import com.allania.landenex.utils.PlatformHelper
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.common.ktx.showConfirmDialog
import com.cylalia.buzzee.common.ktx.showOkDialog
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.wear_data.app.getAppCacheData
import com.cylalia.buzzee.wear_data.tracker.TrackEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class LiveStreamNextEffectCollector(
    private val scope: CoroutineScope,
    private val fragment: LiveStreamNextFragment,
    private val binding: FragmentLiveStreamNextBinding,
) : FlowCollector<LiveWebSideEffect> {
    override suspend fun emit(value: LiveWebSideEffect) {
        when (value) {
            is WebLoginStatus -> {
                // Not logged in clears loading, stores the login event type under "event_type" in
                // the app cache and only then opens the web screen. Login success moves the UI to
                // the stream-key state, and other login states do nothing.
                if (value is WebLoginStatus.NoLoggedIn) {
                    fragment.setLoading(binding, false)
                    getAppCacheData().set("event_type", WebEvent.TO_LOGIN)
                    navigateTo(path = "/platform/ui/activity/WebMainActivity")
                } else if (value is WebLoginStatus.LoginSuccess) {
                    fragment.setStreamState(binding, "stream_key")
                }
            }

            is RtmpTokenStatus -> {
                LogKit.d("FragmentLiveStreamNextBinding doRtmpTokenStatus: $value")
                // On token failure, loading is cleared and the error is tracked with the platform
                // name, or an empty string when platformInfo is null. A retry/cancel dialog is
                // then shown.
                if (value is RtmpTokenStatus.Failed) {
                    val error = value.errorMsg
                    fragment.setLoading(binding, false)
                    TrackerManager.track(
                        TrackEvent.HOME_STREAM_PREPARATION_ERROR,
                        fragment.platformInfo?.platformName ?: "",
                        error
                    )
                    fragment.requireActivity().showConfirmDialog(
                        application.getString(R.string.stream_failed_to_obtain_stream_token),
                        application.getString(R.string.common_retry),
                        application.getString(R.string.common_cancel),
                        StreamErrorRetryAction(fragment, binding),
                        StreamErrorCancelAction(fragment)
                    )
                } else if (value is RtmpTokenStatus.TokenSuccess) {
                    // The platform name comes from the fragment's info, while the account and
                    // token come from the emitted value's info. Web-live platforms start live and
                    // ask the page to open the live room. Direct-live platforms only start live.
                    // Any other platform shows "connecting" and streams with the current rotation
                    // and token, with an empty string when absent.
                    if (PlatformHelper.isWebLivePlatform(fragment.platformInfo?.platformName)) {
                        fragment.startLive(binding)
                        WebViewHelper.sendCallback(
                            WebCallbackEvent.GOTO_LIVE_ROOM,
                            listOf(value.platformInfo?.account ?: "")
                        )
                    } else if (PlatformHelper.isDirectLivePlatform(fragment.platformInfo?.platformName)) {
                        fragment.startLive(binding)
                    } else {
                        fragment.setStreamState(binding, "connecting")
                        fragment.viewModel.startStream(
                            StreamParameters.current.rotation,
                            value.platformInfo?.rtmpToken ?: ""
                        )
                    }
                }
            }

            is PlatformLiveStatus -> {
                if (value is PlatformLiveStatus.WaitingLive) {
                    // The host is copied from the emitted info before starting live; a missing
                    // host becomes an empty string, and a null fragment info skips the copy.
                    fragment.platformInfo?.platformHost = value.platformInfo?.platformHost ?: ""
                    fragment.startLive(binding)
                } else if (value is PlatformLiveStatus.Living ||
                    value is PlatformLiveStatus.NotLivingPage ||
                    value is PlatformLiveStatus.StopLiving ||
                    value is PlatformLiveStatus.Unknown
                ) {
                    // For these four states, only non-web platforms switch to "connecting", but
                    // loading is cleared for all of them.
                    if (!PlatformHelper.isWebLivePlatform(fragment.platformInfo?.platformName)) {
                        fragment.setStreamState(binding, "connecting")
                    }
                    fragment.setLoading(binding, false)
                }
            }

            is WebStreamStatus.StreamFailed -> {
                // with(fragment) makes setLoading and requireActivity resolve on the fragment. The
                // error text is shown in an OK-only dialog that runs StreamTimeOutAction.
                with(fragment) {
                    val error = value.errorMsg
                    setLoading(binding, false)
                    requireActivity().showOkDialog(
                        error,
                        application.getString(R.string.common_ok),
                        StreamTimeOutAction(fragment = fragment, binding = binding)
                    )
                }
            }

            else -> {}
        }
    }
}
