/*
 * Wraps connectedTopToys in MaterialTheme and by default gives it a fixed list of two ToyProfile
 * entries that share a name.
 */
package com.allania.landenex.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

//PreHomeTopToy2
class PreHomeTopToy2Content(
    private val toys: List<ToyProfile> = listOf(
        ToyProfile().apply {
            name = "Hyphy"
            connectType = 2
            /**
             * Only the first entry sets batteryLevel; the second keeps whatever default ToyProfile
             * has.
             */
            batteryLevel = 9
        },
        ToyProfile().apply {
            name = "Hyphy"
            connectType = 4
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
