/*
 * Renders toyIcon for one ToyProfile inside MaterialTheme, by default a profile named Hyphy with
 * connectType 2.
 */
package com.allania.landenex.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

//PreToyIcon
class PreToyIconContent(
    private val toyProfile: ToyProfile = ToyProfile().apply {
        name = "Hyphy"
        connectType = 2
    }
) {
    @Composable
    fun Content() {
        MaterialTheme {
            // Uses the profile fixed at construction each time Content runs.
            toyIcon(toyProfile)
        }
    }
}
