/*
 * Retry handler that posts StreamTokenRtyAgain with the fragment's current platformInfo to the
 * main web view model.
 */
package com.allania.landenex.ui.selectplatform

import com.allania.landenex.ui.liveweb.WebStreamStatus

internal class StreamErrorRetry(
    private val fragment: LiveStreamNextFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.mainWebViewModel.postIntent(WebStreamStatus.StreamTokenRtyAgain(fragment.platformInfo))
    }
}
