/*
 * Emits the logout side effect for the home screen to handle, without changing state.
 */
package com.landenex.home.ui.home

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<HomeState, HomeSideEffect>.onLogout() {
    postSideEffect(HomeSideEffect.OnLogout)
}
