package com.cylalia.buzzee.common.ktx

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter

/** Opens the URL in the browser; nothing happens for an empty URL or when no app can open it. */
fun openUrl(context: Context?, url: String?) {
    if (url.isNullOrEmpty()) return
    val ctx = context ?: currentActivity ?: application
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    runCatching { ctx.startActivity(intent) }
}

fun openUrl(url: String?) = openUrl(currentActivity, url)

fun openWebPage(url: String?) = openUrl(currentActivity, url)

fun openWebUrl(context: Context?, url: String?) = openUrl(context, url)

/** Opens the ARouter path. */
fun routeTo(url: String) {
    ARouter.getInstance().build(url).navigation(currentActivity ?: application)
}
