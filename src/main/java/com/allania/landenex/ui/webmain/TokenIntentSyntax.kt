/*
 * Holds the syntax of a running Orbit intent. Invoking it reduces the state with
 * TokenLoadingReducer, setting isShowLoading to true.
 */
package com.allania.landenex.ui.webmain

import arrow.core.Either
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.user.bean.TokenBean
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class TokenIntentSyntax(private val syntax: SimpleSyntax<WebMainState, WebMainSideEffect>) {
    suspend operator fun invoke(collector: FlowCollector<Either<NetException, TokenBean>>) {
        syntax.reduce(TokenLoadingReducer)
    }
}
