package com.allania.landenex.component

import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

/** Supplies the shared toy profile list. */
internal object ToyProfilesProvider : () -> List<ToyProfile> {
    /**
     * Returns whatever toyProfiles holds at call time rather than a copy taken earlier.
     */
    override fun invoke(): List<ToyProfile> = toyProfiles
}
