/*
 * A function object that returns a toy profile's name as a CharSequence.
 */
package com.landenex.home.ui.home

import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

internal object ToyNameSelector : (ToyProfile) -> CharSequence {
    override fun invoke(it: ToyProfile): CharSequence = it.name
}
