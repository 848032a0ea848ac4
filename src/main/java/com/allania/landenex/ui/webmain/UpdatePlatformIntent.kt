package com.allania.landenex.ui.webmain

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<WebMainState, WebMainSideEffect>.updatePlatformIntent() {
  // A copy of platformInfo with the credential fields blanked replaces it, so the new state differs
  // from the old one. A null platformInfo stays null.
  val platformInfo = state.platformInfo?.copy()?.apply {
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
