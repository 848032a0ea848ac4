/*
 * Forwards a tab selection, with its site and position, to the view as a one-off side effect.
 */
package com.landenex.home.ui.home

import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal fun HomeViewModel.doOnTabSelected(site: String, position: Int) = intent {
    postSideEffect(HomeSideEffect.OnTabSelected(site, position))
}
