/*
 * Orbit intent step that replaces the state with one describing a toy's new status.
 */
package com.allania.landenex.ui.dialog.navmore

import com.cylalia.buzzee.common.event.ToyStatus
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<NavMoreState, NavMoreSideEffect>.updateToy(toyStatus: ToyStatus, toy: ToyProfile) {
    // A new reducer is built per call to capture these arguments.
    reduce(NavMoreViewModelUpdateToyReducer(toyStatus = toyStatus, toy = toy))
}
