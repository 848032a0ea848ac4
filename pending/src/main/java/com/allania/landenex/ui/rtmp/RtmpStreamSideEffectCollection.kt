/*
 * Wraps a side-effect flow and an activity; collect suspends the caller while it sends each
 * emitted value to a RtmpStreamSideEffectCollector.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.livestream.StreamSideEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class RtmpStreamSideEffectCollection(
    private val flow: Flow<StreamSideEffect>,
    private val activity: RtmpMainActivity
) {
    suspend fun collect(scope: CoroutineScope) {
        flow.collect(RtmpStreamSideEffectCollector(scope, activity))
    }
}
