/*
 * Collects the flow into a StreamStateCollector and suspends until the flow ends. Its elements are
 * cast unchecked to LiveStreamState.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.livestream.LiveStreamState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun observerStreamState(scope: CoroutineScope, mViewModel: Flow<Any>, fragment: RtmpMainFragment) {
        (mViewModel as Flow<LiveStreamState>).collect(
            StreamStateCollector(scope, fragment)
        )
}
