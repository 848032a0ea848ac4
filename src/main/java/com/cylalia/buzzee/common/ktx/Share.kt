/*
 * Shares a live-stream link through the system chooser. buildShareText wraps the link in one of
 * five English templates chosen at random. shareUrl sends it as plain text and opens the chooser
 * only when the activity passes ContextChecker.isValid and some app can handle the intent.
 */
package com.cylalia.buzzee.common.ktx

import android.annotation.SuppressLint
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.cylalia.buzzee.common.utils.ContextChecker

/**
 * 直播分享
 */

fun buildShareText(string: String): String {
    return listOf(
        "Join me in this exciting live stream! Watch now: [$string]",
        "I'm live now! Come and join the fun: [$string]",
        "Tune in to my live broadcast and be part of the show: [$string]",
        "Sharing my live stream with you all! Don't miss out: [$string]",
        "Hey everyone! I'm live right now. Join me here: [$string]"
    ).random()
}

/**
 * 分享直播链接
 */
@SuppressLint
fun FragmentActivity.shareUrl(url: String) {
    // An empty link shares nothing.
    if (url.isEmpty()) return

    val type = "text/plain"

    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = type
    shareIntent.putExtra(Intent.EXTRA_TEXT, buildShareText(url))

    if (ContextChecker.isValid(this@shareUrl) && shareIntent.resolveActivity(
            packageManager
        ) != null
    ) {
        // buildShareText is called again for the chooser title, so the title may use a different
        // template than the shared text.
        startActivity(Intent.createChooser(shareIntent, buildShareText(url)))
    }
}
