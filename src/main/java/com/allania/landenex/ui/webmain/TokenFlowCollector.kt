/*
 * Receives token request results as Either values. A Right, even one holding a null TokenBean,
 * starts a new view-model intent that runs validateIntent with the token given at construction. A
 * Left clears isShowLoading through the captured syntax and logs the error message.
 */
package com.allania.landenex.ui.webmain

import arrow.core.Either
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.user.bean.TokenBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

class TokenFlowCollector(
    private val model: WebMainViewModel,
    private val token: String,
    private val scope: CoroutineScope,
    private val syntax: SimpleSyntax<WebMainState, WebMainSideEffect>,
) : FlowCollector<Either<NetException, TokenBean?>> {
    override suspend fun emit(value: Either<NetException, TokenBean?>) {
        if (value is Either.Right) {
            // The emitted bean is not inspected; only the constructor token is passed on.
            model.intent { validateIntent(model, token) }
        }
        if (value is Either.Left) {
            // Only the failure path changes the loading flag here.
            syntax.reduce { state.copy(isShowLoading = false) }
            LogKit.error("twitchModel.token" + value.value.message)
        }
    }
}
