/*
 * Closed set of two side effects: a logout, and a tab selection carrying a site and position.
 */
package com.landenex.home.ui.home

sealed interface HomeSideEffect {
    data object OnLogout : HomeSideEffect
    data class OnTabSelected(val site: String, val position: Int) : HomeSideEffect
}
