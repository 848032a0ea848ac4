/*
 * Marks the fragment as loaded, then asks the RTMP web view to go live and returns its deferred
 * result.
 */
package com.allania.landenex.ui.liveweb

import kotlinx.coroutines.CompletableDeferred

internal suspend fun MainWebViewFragment.goLiveRtmp(): CompletableDeferred<String> {
    isLoaded = true
    return binding.webViewRtmp.requestGoLive()
}
