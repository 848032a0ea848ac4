/*
 * Reducer that builds an update-toy state from a captured status and profile, ignoring the prior
 * state.
 */
package com.allania.landenex.ui.dialog.navmore

import com.cylalia.buzzee.common.event.ToyStatus
import com.cylalia.buzzee.common.ktx.currentTimeMillis
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * The profile is nullable here, though updateToy always passes a non-null one.
 */
internal class NavMoreViewModelUpdateToyReducer(
    private val toyStatus: ToyStatus,
    private val toy: ToyProfile?
) : (SimpleContext<NavMoreState>) -> NavMoreState {

    override fun invoke(context: SimpleContext<NavMoreState>): NavMoreState {
        // The timestamp is taken when the reducer runs, not when it is constructed.
        return NavMoreState.fromType(
            NavStateType.UpdateToy(
                toyStatus = toyStatus,
                toy = toy,
                date = currentTimeMillis()
            )
        )
    }
}
