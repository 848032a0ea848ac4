/*
 * Returns a copy of the current state with clearHistory reset to false, other fields unchanged.
 */
package com.allania.landenex.ui.webmain

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object PageStartedReducer : (SimpleContext<WebMainState>) -> WebMainState {
    override fun invoke(context: SimpleContext<WebMainState>): WebMainState =
        context.state.copy(clearHistory = false)

}
