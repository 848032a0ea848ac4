/*
 * Reacts to a WebLogoutEvent through the given Orbit syntax: logout and delete successes replace
 * the NavMore state with one carrying the event's data, while a failed logout posts an error side
 * effect instead.
 */
package com.allania.landenex.ui.dialog.navmore

import androidx.lifecycle.viewModelScope
import com.allania.landenex.event.WebEvent
import com.allania.landenex.event.WebLogoutEvent
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.toJson
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

class WebLogoutObserver(
    private val model: NavMoreViewModel,
    private val syntax: SimpleSyntax<NavMoreState, NavMoreSideEffect>,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        LogKit.d("observeOn ${WebLogoutEvent::class.simpleName}: ${it.toJson()}")
        (it as WebLogoutEvent).run {
            // reduce and postSideEffect are suspending, so the whole branch runs in a coroutine on
            // the view model's scope.
            model.viewModelScope.launch {
                when(event) {
                    WebEvent.LOGOUT_SUCCESS -> syntax.reduce {
                        NavMoreState.fromType(
                            NavStateType.WebLogoutSuccess(
                                data = data
                            )
                        )
                    }
                    WebEvent.DELETE_SUCCESS -> syntax.reduce {
                        NavMoreState.fromType(
                            NavStateType.WebDeleteSuccess(
                                data = data
                            )
                        )
                    }
                    // A failed logout leaves the state as it is and only shows an error.
                    WebEvent.LOGOUT_FAILED -> syntax.postSideEffect(
                        NavMoreSideEffect.ShowError("logout failed!")
                    )
                    else -> {}
                }
            }
        }
    }
}
