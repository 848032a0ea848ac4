/*
 * Returns a copy of the state with isClearCookie set to true.
 */
package com.allania.landenex.ui.webmain

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal val ClearCookieReducer: SimpleContext<WebMainState>.() -> WebMainState = {
    state.copy(
        isClearCookie = true
    )
}
