/*
 * Validates the stored token and reacts to the result: a success is stored on the view model and,
 * when not null, starts a stream-key lookup in a new intent; a failure hides loading and, for a
 * 401 code, asks for a token again.
 */
package com.allania.landenex.ui.webmain

import androidx.lifecycle.Lifecycle
import arrow.core.Either
import com.cylalia.buzzee.common.scope.AppScope
import com.cylalia.buzzee.common_bean.exception.NetException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal fun SimpleSyntax<WebMainState, WebMainSideEffect>.validateIntent(
  model: WebMainViewModel, code: String
) {
  val flow = model.twitchRepository.validateToken()
  // Collected in an app-level scope on the main dispatcher, cancelled on ON_DESTROY
  AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
    flow.collect {
      when (it) {
        is Either.Right -> {
          val result = it.value
          model.validateBean.set(result)
          // A null result is still stored, but it starts no lookup.
          result?.apply {
            model.intent {
              // user_id is read from the validated result, which is the apply receiver.
              StreamsKeyCollector(model, user_id).invoke(this)
            }
          }
        }

        is Either.Left -> {
          val exception = it.value as NetException
          reduce { state.copy(isShowLoading = false) }
          // An expired token is refreshed with the same code
          if ("401" == exception.code) {
            model.token(code, true)
          }
        }
      }
    }
  }
}
