/*
 * Mirrors LiveStreamFpsListener for LiveStreamViewModelNew: frame rates become state, and adapted
 * bitrates go to its genericStream.
 */
package com.allania.landenex.livestream

import com.pedro.library.util.BitrateAdapter
import com.pedro.library.util.FpsListener

class LiveStreamNewFpsListener(val viewModel: LiveStreamViewModelNew) : FpsListener.Callback,
    BitrateAdapter.Listener {
    override fun onFps(fps: Int) {
        viewModel.emitState(fps = fps)
    }

    override fun onBitrateAdapted(bitrate: Int) {
        // Unlike the other listener, this chain uses no safe calls.
        viewModel.genericStream.d().t(bitrate)
    }
}
