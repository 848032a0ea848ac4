/*
 * Reducer that returns a copy of the state with isShowLoading false, the counterpart of
 * TokenLoadingReducer.
 */
package com.allania.landenex.ui.webmain

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object TokenDoneReducer : (SimpleContext<WebMainState>) -> WebMainState {
    override fun invoke(context: SimpleContext<WebMainState>): WebMainState = context.state.copy(
        isShowLoading = false)
}
