/*
 * Reads, sets and expires one URL's cookies through the process-wide CookieManager that all
 * WebViews share. Setting splits a header-style string into single pairs, and removal rewrites
 * each current cookie name with Max-Age=0. Both flush, so the change reaches persistent storage.
 * The remaining methods only choose a URL, falling back to the web view's current one, and call
 * removeCookies.
 */
package com.allania.landenex.ui.web

import android.webkit.CookieManager
import android.webkit.WebView

/** The web views' cookies of one site, through the app-wide CookieManager. */
object WebkitCookieUtil {

    /**
     * A null or empty url gives null without touching the manager.
     */
    fun getCookie(url: String?): String? = if (url.isNullOrEmpty()) null else CookieManager.getInstance().getCookie(url)

    /** Sets each "name=value" pair of [cookie] (pairs separated by ';') for [url]. */
    fun setCookie(url: String, cookie: String?) {
        if (url.isEmpty() || cookie.isNullOrEmpty()) return
        val manager = CookieManager.getInstance()
        manager.setAcceptCookie(true)
        // For example, "a=1; b=2;" sets "a=1" and "b=2", and the empty piece after the last ';' is
        // skipped.
        cookie.split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach { manager.setCookie(url, it) }
        manager.flush()
    }

    /** Expires every cookie that [url] sends, for its host. */
    fun removeCookies(url: String?) {
        val cookies = getCookie(url) ?: return
        val manager = CookieManager.getInstance()
        // For example, "a=1; b=2" yields the names a and b, and each is set empty with an age of
        // zero so it expires. A null or empty url returns above without changes.
        cookies.split(';').map { it.substringBefore('=').trim() }.filter { it.isNotEmpty() }.forEach { name ->
            manager.setCookie(url, "$name=; Max-Age=0")
        }
        manager.flush()
    }

    fun clearWebsite(website: String?) = removeCookies(website)

    fun removeCookie(webView: WebView, url: String?) = removeCookies(url ?: webView.url)

    fun clearWebViewCookies(webView: WebView, url: String?) {
        removeCookies(url ?: webView.url)
        // Also clears the form data saved by this web view.
        webView.clearFormData()
    }
}
