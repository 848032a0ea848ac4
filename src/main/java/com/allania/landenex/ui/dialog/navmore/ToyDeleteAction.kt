/*
 * Runs deleteToy for the given profile as an Orbit intent on the fragment's NavMoreViewModel.
 */
package com.allania.landenex.ui.dialog.navmore

import org.orbitmvi.orbit.syntax.simple.intent
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

internal class ToyDeleteAction(
    val fragment: NavMoreFragment,
    val profile: ToyProfile
) : Function0<Unit> {
    override fun invoke() {
        fragment.navMoreViewModel.intent { deleteToy(profile) }
    }
}
