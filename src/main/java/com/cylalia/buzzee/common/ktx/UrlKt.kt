/*
 * Entry points for opening web pages in WebViewActivity and for navigating to ARouter paths. The
 * forms without a context pass currentActivity.
 */
package com.cylalia.buzzee.common.ktx

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.cylalia.buzzee.common.webview.WebViewActivity

/** Opens the page (policies, terms, articles) in the app's web view; nothing happens for an empty URL. */
fun openUrl(context: Context?, url: String?) {
    // Null and empty URLs both return here, so launch only ever receives a non-empty URL.
    if (url.isNullOrEmpty()) return
    WebViewActivity.launch(WebViewActivity.DEFAULT_CODE, url, null)
}

fun openUrl(url: String?) = openUrl(currentActivity, url)

fun openWebPage(url: String?) = openUrl(currentActivity, url)

fun openWebUrl(context: Context?, url: String?) = openUrl(context, url)

/** Opens the ARouter path. */
fun routeTo(url: String) {
    // currentActivity can be null, so the application context keeps navigation possible when no
    // screen is in front.
    ARouter.getInstance().build(url).navigation(currentActivity ?: application)
}
