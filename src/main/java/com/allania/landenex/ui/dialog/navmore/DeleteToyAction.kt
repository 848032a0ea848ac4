/*
 * Invoking this asks the dialog fragment's view model to delete the captured toy through an Orbit
 * intent.
 */
package com.allania.landenex.ui.dialog.navmore

import org.orbitmvi.orbit.syntax.simple.intent
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

internal class DeleteToyAction(
    private val fragment: NavMoreDialogFragment,
    private val toy: ToyProfile
) : () -> Unit {
    override fun invoke() {
        val vm = fragment.viewModel
        vm.intent { deleteToy(toy) }
    }
}
