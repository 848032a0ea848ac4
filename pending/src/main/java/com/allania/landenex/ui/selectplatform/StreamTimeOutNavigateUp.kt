/*
 * Timeout handler used as a plain function: it stops the stream, closes the web stream view model,
 * then navigates up, with runCatching swallowing any navigation exception.
 */
package com.allania.landenex.ui.selectplatform

import androidx.navigation.fragment.findNavController
import com.allania.landenex.databinding.FragmentLiveStreamNextBinding

internal class StreamTimeOutNavigateUp(
    private val fragment: LiveStreamNextFragment,
    private val binding: FragmentLiveStreamNextBinding,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.value.stopStream()
        fragment.webStreamViewModel.close()
        runCatching { fragment.findNavController().navigateUp() }
    }
}
