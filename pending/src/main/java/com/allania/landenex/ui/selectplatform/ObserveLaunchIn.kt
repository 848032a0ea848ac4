/*
 * Collects the ToyState flow into an ObserveCollector built from the scope, fragment and binding,
 * and suspends until the flow completes or the coroutine is cancelled.
 */
package com.allania.landenex.ui.selectplatform

import com.allania.landenex.databinding.FragmentLiveStreamNextBinding
import com.cylalia.buzzee.common.viewmodel.toy.ToyState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun observeLaunchIn(
    scope: CoroutineScope,
    flow: Flow<ToyState>,
    fragment: LiveStreamNextFragment,
    binding: FragmentLiveStreamNextBinding
) = flow.collect(ObserveCollector(scope, fragment, binding))
