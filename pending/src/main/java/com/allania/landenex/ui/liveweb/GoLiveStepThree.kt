/*
 * Passes the step-three go-live request to the RTMP web view and returns its deferred result.
 */
package com.allania.landenex.ui.liveweb

import kotlinx.coroutines.CompletableDeferred

internal suspend fun MainWebViewFragment.goLiveStepThree(): CompletableDeferred<String> {
    return binding.webViewRtmp.requestGoLiveStepThree()
}
