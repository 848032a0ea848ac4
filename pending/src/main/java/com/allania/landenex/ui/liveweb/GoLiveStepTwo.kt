/*
 * Passes the step-two go-live request to the RTMP web view and returns its deferred result.
 */
package com.allania.landenex.ui.liveweb

import kotlinx.coroutines.CompletableDeferred

internal suspend fun MainWebViewFragment.goLiveStepTwo(): CompletableDeferred<String> {
    return binding.webViewRtmp.requestGoLiveStepTwo()
}
