/*
 * Orbit reducer that returns a copy of the current web state with loading hidden and the web event
 * reset to UNDEFINED.
 */
package com.allania.landenex.ui.webmain

import com.allania.landenex.event.WebEvent
import org.orbitmvi.orbit.syntax.simple.SimpleContext

object ClearLoadingAndWebEvent: (SimpleContext<WebMainState>) -> WebMainState {
    override fun invoke(context: SimpleContext<WebMainState>): WebMainState = context.state.copy(
        isShowLoading = false,
        webEvent = WebEvent.UNDEFINED
    )
}
