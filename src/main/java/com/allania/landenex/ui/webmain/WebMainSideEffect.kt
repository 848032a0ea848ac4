/*
 * A closed set of effect messages: those without data are data objects and the rest are data
 * classes carrying a URL, progress value, script text, flags or a count, so a when over the type
 * can be exhaustive.
 */
package com.allania.landenex.ui.webmain

sealed class WebMainSideEffect {

    data object InitWeb : WebMainSideEffect()

    data class LoadUrl(val url: String) : WebMainSideEffect()

    /**
     * The URL is nullable here and in PageFinished, unlike LoadUrl, so handlers must cope with
     * null.
     */
    data class PageStarted(val url: String?) : WebMainSideEffect()

    data class ProgressChanged(val newProgress: Int) : WebMainSideEffect()

    data class PageFinished(val url: String?) : WebMainSideEffect()

    data class JsInject(val dsBridge: String,val mainJs: String) : WebMainSideEffect()

    data object ClearData : WebMainSideEffect()

    data class ClearWebCache(
        val includeDiskFiles: Boolean,
        val website: String,
    ): WebMainSideEffect() {
        // Disk files are always included when only the website is given
        constructor(website: String) : this(true, website)
    }

    data object WebHide: WebMainSideEffect()

    data object WebShow: WebMainSideEffect()

    data class GetLoginStatus(val count: Int,): WebMainSideEffect()

    data class RemoveCookie(val url: String,): WebMainSideEffect()

    data class UserAgent(val userAgent: String,): WebMainSideEffect()

    data object Logout: WebMainSideEffect()
}
