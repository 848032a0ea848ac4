/*
 * Requests a token for the given code, either new or a refresh, and passes every emission to
 * TokenFlowCollector.
 */
package com.allania.landenex.ui.webmain

import androidx.lifecycle.Lifecycle
import com.cylalia.buzzee.common.scope.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onStart
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal fun SimpleSyntax<WebMainState, WebMainSideEffect>.tokenIntent(
  model: WebMainViewModel,
  code: String,
  isReFreshToken: Boolean
) {
  // onStart runs as collection begins, so loading shows before any result arrives.
  val flow = model.twitchRepository.requestToken(code, isReFreshToken).onStart {
    reduce { state.copy(isShowLoading = true) }
  }
  // Collected in an app-level scope on the main dispatcher, cancelled on ON_DESTROY
  AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
    // The collector gets both the launched coroutine scope and this intent's syntax.
    flow.collect(
      TokenFlowCollector(
        model,
        code,
        this,
        this@tokenIntent
      )
    )
  }
}
