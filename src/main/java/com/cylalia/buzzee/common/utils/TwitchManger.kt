/*
 * Keeps a fixed redirect URI and creates random state strings. generateState returns 20 characters
 * drawn uniformly from letters and digits with SecureRandom, and logs each call.
 */
package com.cylalia.buzzee.common.utils

import android.net.Uri

import com.cylalia.base.utils.LogKit

import java.security.SecureRandom

object TwitchManger {
    const val version = 0
    val redirectUri: Uri = Uri.parse("https://m.twitch.tv")

    @JvmStatic
    fun generateState(): String {
        val random = SecureRandom()
        val sb = StringBuffer()
        for (i in 0 until 20) {
            val str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
            val number = random.nextInt(str.length)
            sb.append(str[number])
        }
        LogKit.forest.d("generateState")
        return sb.toString()
    }
}
