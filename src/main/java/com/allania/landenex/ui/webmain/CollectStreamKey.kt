/*
 * Passes each stream-key result from the flow to a StreamKeyCollector that is bound to the
 * caller's scope, state syntax and view model.
 */
package com.allania.landenex.ui.webmain

import arrow.core.Either
import com.cylalia.buzzee.wear_data.user.bean.StreamKeyBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

suspend fun CoroutineScope.collectStreamKey(
    either: Flow<Either<*, StreamKeyBean?>>,
    syntax: SimpleSyntax<WebMainState, WebMainSideEffect>,
    model: WebMainViewModel
) {
    // Suspends until the flow completes.
    either.collect(StreamKeyCollector(this@collectStreamKey, syntax, model))
}
