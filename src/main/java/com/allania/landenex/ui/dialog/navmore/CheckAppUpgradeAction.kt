/*
 * Invoking this runs the view model's app-upgrade check inside an Orbit intent.
 */
package com.allania.landenex.ui.dialog.navmore

import org.orbitmvi.orbit.syntax.simple.intent

internal class CheckAppUpgradeAction(private val viewModel: NavMoreViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.intent { checkAppUpgrade(viewModel) }
    }
}
