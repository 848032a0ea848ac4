/*
 * Sets the live stream title to the ready-to-stream string, resolved through the application
 * context rather than the fragment.
 */
package com.allania.landenex.ui.selectplatform

import com.allania.landenex.R
import com.allania.landenex.databinding.FragmentLiveStreamNextBinding
import com.cylalia.buzzee.common.ktx.getApplication

internal fun readyStreamText(binding: FragmentLiveStreamNextBinding) {
    binding.liveStreamTitle.text = getApplication().getString(R.string.stream_ready_to_stream)
}
