/*
 * Null-tolerant extension helpers for ToyProfile: connection state, connect and disconnect through
 * Toy.bleManager, address formatting, display names, and a round name badge. A null receiver gives
 * false, "", "Unknown" or no action instead of an exception.
 */
@file:JvmName("ToyKt")

package com.cylalia.buzzee.common.ktx

import android.content.res.Resources
import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import com.cylalia.buzzee.base.R
import com.cylalia.buzzee.common.widget.TextDrawable
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

/**
 * is the toy connect?
 */
fun ToyProfile?.isToyConnected(): Boolean {
    return if (this == null) {
        false
    } else Toy.bleManager.isConnected(address)
}

@JvmField
var enabled = false

/**
 * round badge with the toy's name
 * selected: pink text on white
 */
fun ToyProfile?.createToyDrawable(selected: Boolean): TextDrawable {
    // Sizes are in dp and sp converted with the system density: at density 2.0 the badge is 96 px
    // square, and at scaledDensity 3.0 the font is 45 px.
    return TextDrawable.Builder()
        .setWidth((48 * Resources.getSystem().displayMetrics.density).toInt())
        .setHeight((48 * Resources.getSystem().displayMetrics.density).toInt())
        .setFontSize((15 * Resources.getSystem().displayMetrics.scaledDensity).toInt())
        .setTextColor(if (selected) Color.parseColor("#FF2D89") else Color.WHITE)
        .setRound(true)
        .buildRound(
            this.getDisplayName(),
            if (selected) ResourcesCompat.getColor(applicationContext.resources, R.color.white, null) else ResourcesCompat.getColor(applicationContext.resources, R.color.color_toy_un_connect, null)
        )
}

fun ToyProfile?.connectToy() {
    this?.also {
        Toy.bleManager.connect(it)
    }
}

fun ToyProfile?.disconnectToy() {
    this?.also {
        Toy.bleManager.disconnect(it)
    }
}

fun ToyProfile?.getFormattedAddress(): String {
    return this?.address?.formatAddress() ?: ""
}

/**
 * Example: "aa:bb:cc" becomes "AABBCC".
 */
fun String.formatAddress(): String {
    return this.uppercase().replace(":", "")
}

/**
 * An empty or null fullName falls back to showName, which is used even when empty; "Unknown"
 * applies only when showName or the receiver is null.
 */
fun ToyProfile?.getDisplayName() = this?.fullName?.takeIf { it.isNotEmpty() } ?: this?.showName ?: "Unknown"
