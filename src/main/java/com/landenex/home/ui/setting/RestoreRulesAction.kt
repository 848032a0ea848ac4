/*
 * A callable that asks the fragment's platform view model for the default auto-save rules.
 */
package com.landenex.home.ui.setting

class RestoreRulesAction(
    private val fragment: SettingFragment
) : () -> Unit {
    override fun invoke() {
        fragment.platformViewModel.getDefaultAutoSave(true)
    }
}
