/*
 * Reducer that returns a copy of the state with isShowLoading true, the counterpart of
 * TokenDoneReducer.
 */
package com.allania.landenex.ui.webmain

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object TokenLoadingReducer : (SimpleContext<WebMainState>) -> WebMainState {
    override fun invoke(context: SimpleContext<WebMainState>): WebMainState = context.state.copy(
        isShowLoading = true)
}
