/*
 * Collects every side effect from the given flow with a StreamSideEffectCollector bound to the
 * live-stream fragment, suspending until the flow ends.
 */
package com.allania.landenex.ui.selectplatform

import com.allania.landenex.livestream.StreamSideEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun collectStreamSideEffects(
    scope: CoroutineScope,
    flow: Flow<StreamSideEffect>,
    fragment: LiveStreamNextFragment,
) {
    flow.collect(StreamSideEffectCollector(scope, fragment))
}
