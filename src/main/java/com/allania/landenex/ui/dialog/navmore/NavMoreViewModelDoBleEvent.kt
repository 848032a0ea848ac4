/*
 * Moves a BleEvent carrying the loading flag, BLE state code and turn-on flag into state through a
 * single reduce, and does no other work.
 */
package com.allania.landenex.ui.dialog.navmore

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<NavMoreState, NavMoreSideEffect>.doBleEvent(
    isShowLoading: Boolean,
    bleState: Int,
    isTurnOn: Boolean
) {
    reduce {
        NavMoreState.fromType(
            NavStateType.BleEvent(
                isShowLoading,
                bleState,
                isTurnOn
            )
        )
    }
}
