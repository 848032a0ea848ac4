package com.allania.landenex.ui.dialog.navmore

/**
 * Forwards to the view model's upgrade check.
 */
class CheckAppUpgradeAction(private val viewModel: NavMoreViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.checkAppUpgrade()
    }
}
