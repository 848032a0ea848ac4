/*
 * Bundles a ToyJsonBean, a String-to-Int map and a list of selected ToyProfile objects.
 */
package com.cylalia.buzzee.wear_data.controllink

import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

data class ClinkCommandEvent(
    val toyJson: ToyJsonBean,
    val vibrateValues: Map<String, Int>,
    val selectToys: List<ToyProfile>
)
