package com.allania.landenex.ui.webmain

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<WebMainState, WebMainSideEffect>.updatePlatformIntent() {
  // The existing platformInfo is mutated in place and then re-set, so the credential fields are
  // blanked on the object that is already in state. A null platformInfo stays null.
  val platformInfo = state.platformInfo?.apply {
    isLogin = false
    account = ""
    rtmpToken = ""
    obsUrl = ""
    obsToken = ""
  }
  reduce {
    state.copy(platformInfo = platformInfo)
  }
}
