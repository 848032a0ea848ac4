/*
 * Reducer that returns a copy of the state with the page URL stored in rtmpToken.
 */
package com.allania.landenex.ui.webmain

import org.orbitmvi.orbit.syntax.simple.SimpleContext

class OnPageStartedUrlReducer(private val url: String) : (SimpleContext<WebMainState>) -> WebMainState {
    override fun invoke(context: SimpleContext<WebMainState>): WebMainState = context.state.copy(
        rtmpToken = url)
}
