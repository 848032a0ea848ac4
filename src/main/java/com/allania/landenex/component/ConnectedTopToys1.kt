/*
 * Singleton function object that takes a ToyProfile and does nothing with it.
 */
package com.allania.landenex.component

import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

internal object ConnectedTopToys1 : (ToyProfile) -> Unit {
    override fun invoke(it: ToyProfile) {
    }
}
