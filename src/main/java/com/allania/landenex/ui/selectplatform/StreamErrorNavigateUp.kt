/*
 * Error handler used as a plain function: it posts StreamEnd to the fragment's main web view
 * model, then navigates up, ignoring any navigation exception.
 */
package com.allania.landenex.ui.selectplatform

import androidx.navigation.fragment.findNavController
import com.allania.landenex.databinding.FragmentLiveStreamNextBinding
import com.allania.landenex.ui.liveweb.WebStreamStatus

internal class StreamErrorNavigateUp(
    private val fragment: LiveStreamNextFragment,
    private val binding: FragmentLiveStreamNextBinding,
) : () -> Unit {
    override fun invoke() {
        fragment.mainWebViewModel.postIntent(WebStreamStatus.StreamEnd)
        runCatching { fragment.findNavController().navigateUp() }
    }
}
