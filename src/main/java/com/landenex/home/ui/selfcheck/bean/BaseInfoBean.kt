/*
 * Holds version, system and time text plus a proxy flag, all mutable, defaulting to empty strings
 * and false.
 */
package com.landenex.home.ui.selfcheck.bean

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BaseInfoBean(
    var version_info: String = "",
    var system_info: String = "",
    var system_time: String = "",
    var use_proxy: Boolean = false,
) : Parcelable
