/*
 * A fun interface, so Kotlin callers of ForbiddenUseApp.handleLink can pass a lambda.
 */
package com.component.dxfunctionkits

/** Handles a link opened for an app code. */
fun interface HandleLinkListener {
    fun onHandleLink(appCode: String)
}
