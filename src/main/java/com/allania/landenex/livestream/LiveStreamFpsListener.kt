/*
 * Routes the streaming library's frame-rate readings into the view model's state and adapted
 * bitrates to its camera.
 */
package com.allania.landenex.livestream

import com.pedro.library.util.BitrateAdapter
import com.pedro.library.util.FpsListener

class LiveStreamFpsListener(val viewModel: LiveStreamViewModel) : FpsListener.Callback, BitrateAdapter.Listener {
    override fun onFps(fps: Int) {
        viewModel.emitState(fps = fps)
    }

    override fun onBitrateAdapted(bitrate: Int) {
        // If either nullable link is null, the new bitrate is silently dropped.
        viewModel.rtmpCamera?.c?.t(bitrate)
    }
}
