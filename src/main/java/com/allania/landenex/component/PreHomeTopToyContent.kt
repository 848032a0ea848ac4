/*
 * Renders connectedTopToys inside MaterialTheme with the list passed to the constructor.
 */
package com.allania.landenex.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

//PreHomeTopToy
class PreHomeTopToyContent(
    private val toys: List<ToyProfile> = emptyList(),
) {
    @Composable
    fun Content() {
        MaterialTheme {
            connectedTopToys(toys)
        }
    }
}
