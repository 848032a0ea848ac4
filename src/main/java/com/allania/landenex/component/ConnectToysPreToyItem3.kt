/*
 * Renders a toy profile through ConnectToysPreToyItem2, wrapped in MaterialTheme.
 */
package com.allania.landenex.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

internal class ConnectToysPreToyItem3(
    private val toyProfile: ToyProfile = ToyProfile().apply {
        name = "Hyphy"
        connectType = 2
        batteryLevel = 5
    }
) {

    @Composable
    operator fun invoke() {
        // The trailing () calls the new instance's composable invoke right away.
        MaterialTheme { ConnectToysPreToyItem2(toyProfile = toyProfile)() }
    }
}
