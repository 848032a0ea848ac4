/*
 * Renders one toy row by passing the stored ToyProfile to toyListItem, with
 * ConnectToysPreToyItem21 handling clicks.
 */
package com.allania.landenex.component

import androidx.compose.runtime.Composable
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

internal class ConnectToysPreToyItem2(
    private val toyProfile: ToyProfile
) {
    @Composable
    operator fun invoke() {
        // The click handler's body is empty, so tapping this row has no effect.
        toyListItem(toy = toyProfile, onToyClick = ConnectToysPreToyItem21)
    }
}
