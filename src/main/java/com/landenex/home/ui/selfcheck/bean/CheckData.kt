/*
 * Describes one self-check row: a name, an integer status defaulting to -1, a message, and a Title
 * or Content kind.
 */
package com.landenex.home.ui.selfcheck.bean

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CheckData(
    val name: String = "",
    val status: Int = -1,
    val statusMsg: String = "",
    val checkType: CheckType = CheckType.Title
) : Parcelable {
    companion object
}
