/*
 * Reducer that ignores the current state and returns a fresh one built from the official-version
 * type holding the given upgrade info, which may be null.
 */
package com.allania.landenex.ui.dialog.navmore

import com.cylalia.buzzee.wear_data.app.bean.AppUpgrade
import org.orbitmvi.orbit.syntax.simple.SimpleContext

class CheckAppUpgradeReducer internal constructor(
    private val appUpgrade: AppUpgrade?
) : (SimpleContext<NavMoreState>) -> NavMoreState {
    override fun invoke(p1: SimpleContext<NavMoreState>): NavMoreState = NavMoreState.fromType(
        NavStateType.OfficialVersion(appUpgrade)
    )
}
