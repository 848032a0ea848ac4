/*
 * Orbit reducer that returns a copy of the current web state with only the loading flag cleared.
 */
package com.allania.landenex.ui.webmain

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object ClearLoadingState: (SimpleContext<WebMainState>) -> WebMainState {
    override fun invoke(context: SimpleContext<WebMainState>): WebMainState = context.state.copy(
        isShowLoading = false
    )
}
