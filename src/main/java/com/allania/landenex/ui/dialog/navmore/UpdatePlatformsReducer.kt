/*
 * Reducer that sets the nav state type to UpdatePlatforms with the list PlatformHelper returns
 * when the reducer runs.
 */
package com.allania.landenex.ui.dialog.navmore

import com.allania.landenex.utils.PlatformHelper
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object UpdatePlatformsReducer : (SimpleContext<NavMoreState>) -> NavMoreState {
    override fun invoke(context: SimpleContext<NavMoreState>): NavMoreState {
        return context.state.copy(NavStateType.UpdatePlatforms(PlatformHelper.getPlatformList()))
    }
}
