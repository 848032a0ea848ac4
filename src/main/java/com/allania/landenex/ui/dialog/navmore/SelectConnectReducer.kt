/*
 * Reducer function object that returns a copy of the current state whose NavStateType is
 * SelectConnect with the given toys; other properties keep their values.
 */
package com.allania.landenex.ui.dialog.navmore

import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import org.orbitmvi.orbit.syntax.simple.SimpleContext

private class SelectConnectReducer(private val toys: List<ToyProfile>) : (SimpleContext<NavMoreState>) -> NavMoreState {
    override fun invoke(reduce: SimpleContext<NavMoreState>): NavMoreState {
        val type = NavStateType.SelectConnect(toys)
        return reduce.state.copy(type)
    }
}
