/*
 * Collects LiveStreamState values into a StreamStateCollector, which logs each one, and suspends
 * until the flow completes or is cancelled.
 */
package com.allania.landenex.ui.selectplatform

import com.allania.landenex.livestream.LiveStreamState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun observeStreamStateLaunchIn(
    scope: CoroutineScope,
    flow: Flow<LiveStreamState>
) = flow.collect(StreamStateCollector(scope))
