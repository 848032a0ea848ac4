/*
 * Handles one ToyState for the live stream screen by logging its toy name and status, then
 * refreshing the connected-toy view.
 */
package com.allania.landenex.ui.selectplatform

import com.allania.landenex.databinding.FragmentLiveStreamNextBinding
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.Toy
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.viewmodel.toy.ToyState

internal fun renderToyState(
    toyState: ToyState,
    fragment: LiveStreamNextFragment,
    binding: FragmentLiveStreamNextBinding,
) {
    var json = toyState.toyStatus.toJson()
    LogKit.forest.d("LiveStreamNextFragment toyStateRender toyName:${toyState.toyProfile?.name}  toyStatus: $json")

    // Reading the lazy property makes sure the fragment's ToyViewModel exists
    fragment.toyViewModel
    // The list comes from Toy.getConnectedToys(), not from toyState, so every state update redraws
    // all connected toys.
    val connectedToys = Toy.getConnectedToys()
    binding.connectedToyView.showToys(connectedToys)
}
