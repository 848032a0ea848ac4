/*
 * Reduces the state to an UpdateToyStatus type holding the given toys; every other property is
 * copied from the current state.
 */
package com.allania.landenex.ui.dialog.navmore

import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<NavMoreState, NavMoreSideEffect>.updateToyStatus(toys: List<ToyProfile>) = reduce {
    val type = NavStateType.UpdateToyStatus(toys)
    state.copy(type)
}
