/*
 * Carries an address and a port as strings plus two boolean flags, defaulting to empty strings and
 * false.
 */
package com.landenex.home.ui.selfcheck.bean

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LocalHttpServeBean(
    val ip: String = "",
    val port: String = "",
    val type: Boolean = false,
    val status: Boolean = false
): Parcelable
