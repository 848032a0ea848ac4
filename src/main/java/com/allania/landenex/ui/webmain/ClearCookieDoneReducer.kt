/*
 * Reducer returning the current state with isClearCookie set to true.
 */
package com.allania.landenex.ui.webmain

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal val ClearCookieDoneReducer: SimpleContext<WebMainState>.() -> WebMainState = {
    state.copy(
        isClearCookie = true
    )
}
