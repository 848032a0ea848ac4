/*
 * Must run inside an Orbit intent, since it extends SimpleSyntax.
 */
package com.allania.landenex.ui.webmain

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

suspend fun SimpleSyntax<WebMainState, WebMainSideEffect>.fetchDataInitWeb() {
    postSideEffect(WebMainSideEffect.InitWeb)
}
