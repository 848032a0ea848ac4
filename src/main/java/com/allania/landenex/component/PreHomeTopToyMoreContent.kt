/*
 * Wraps connectedTopToys in MaterialTheme and by default gives it three ToyProfile entries, the
 * first two with the same field values.
 */
package com.allania.landenex.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

//PreHomeTopToyMore
class PreHomeTopToyMoreContent(
    private val toys: List<ToyProfile> = listOf(
        ToyProfile().apply {
            name = "Hyphy"
            connectType = 2
        },
        ToyProfile().apply {
            // Same values as the first entry; the list keeps both, since nothing removes
            // duplicates.
            name = "Hyphy"
            connectType = 2
        },
        ToyProfile().apply {
            // Only entry with a different name and connectType.
            name = "XMachine"
            connectType = 0
        }
    )
) {
    @Composable
    fun Content() {
        MaterialTheme {
            connectedTopToys(toys)
        }
    }
}
