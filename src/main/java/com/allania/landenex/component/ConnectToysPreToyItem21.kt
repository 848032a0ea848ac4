/*
 * Click handler for a ToyProfile whose invoke body is empty, so each call does nothing.
 */
package com.allania.landenex.component

import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import kotlin.Unit

internal object ConnectToysPreToyItem21 : (ToyProfile) -> Unit {
    override fun invoke(toyProfile: ToyProfile) {

    }
}
