/*
 * Handles each stream side effect in the order the flow emits it. It posts the effect as a
 * fragment result, passes it to the view model with the stream-ended flag, then logs it as JSON.
 */
package com.allania.landenex.ui.rtmp

import androidx.core.os.bundleOf
import com.allania.landenex.livestream.StreamSideEffect
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.toJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class RtmpStreamSideEffectCollector(
    private val scope: CoroutineScope,
    private val activity: RtmpMainActivity
) : FlowCollector<StreamSideEffect> {
    override suspend fun emit(value: StreamSideEffect) {
        // bundleOf only accepts types a Bundle can hold, so StreamSideEffect values must be one of
        // them.
        activity.supportFragmentManager.setFragmentResult(
            "stream_status", bundleOf("stream_message_id" to value)
        )
        RtmpMainActivity.defaultCode
        // The view model may call back into handleStreamInterrupted, always with false.
        activity.liveStreamViewModel.sideEffect(value, activity.streamEnded.get()) {
            RtmpMainActivity.handleStreamInterrupted(activity, false)
        }
        LogKit.d("streamSideEffect: ${value.toJson()}")
    }

}
