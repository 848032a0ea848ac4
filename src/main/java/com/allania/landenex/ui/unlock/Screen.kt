/*
 * Lists the unlock flow's destinations, each data object carrying its route string.
 */
package com.allania.landenex.ui.unlock

abstract class Screen(val route: String) {
    data object Welcome : Screen("welcome")
    data object UsePattern : Screen("usePattern")
    data object Recommend : Screen("recommend")
}
