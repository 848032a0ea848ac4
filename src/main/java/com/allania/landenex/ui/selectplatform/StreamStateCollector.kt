/*
 * Flow collector that serializes each received LiveStreamState with JSONUtils.toJson2 and writes
 * it to the debug log, changing no UI or other state.
 */
package com.allania.landenex.ui.selectplatform

import com.allania.landenex.livestream.LiveStreamState
import com.cylalia.base.utils.JSONUtils
import com.cylalia.base.utils.LogKit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class StreamStateCollector(val scope: CoroutineScope): FlowCollector<LiveStreamState> {
    override suspend fun emit(value: LiveStreamState) {
        LogKit.forest.d("observeStreamState: ${JSONUtils.toJson2(value)}")
    }
}
