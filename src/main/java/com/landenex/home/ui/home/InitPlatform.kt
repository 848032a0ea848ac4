/*
 * Reduces the currently selected platform into the home state's user info. A null selection falls
 * back to the stored platforms.
 */
package com.landenex.home.ui.home

import com.allania.landenex.utils.PlatformHelper

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<HomeState, HomeSideEffect>.initPlatform() {
    PlatformHelper.getSelectedPlatform().let {
        reduce(PlatformInfoReducer(it))
    }
}
