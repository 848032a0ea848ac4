/*
 * Wraps one server status flag, which is false unless set.
 */
package com.landenex.home.ui.selfcheck.bean

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ServeBean(
    val status: Boolean = false
) : Parcelable
