/*
 * Requests the default auto-save settings through the fragment's view model, with a
 * RestoreRulesCallback built for the same fragment.
 */
package com.allania.landenex.ui.dialog.navmore

internal class RestoreRulesAction(
    val fragment: NavMoreFragment
) : Function0<Unit> {
    override fun invoke() {
        NavMoreViewModel.getDefaultAutoSave(
            fragment.navMoreViewModel,
            RestoreRulesCallback(fragment)
        )
    }
}
