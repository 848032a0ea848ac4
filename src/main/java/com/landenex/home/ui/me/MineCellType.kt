/*
 * Closed set of actions that a row on the account screen can trigger; each one is a Parcelable
 * singleton, so a cell bean that holds one can be parcelled.
 */
package com.landenex.home.ui.me

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Keep
sealed interface MineCellType : Parcelable {

    @Parcelize
    object ScanQR : MineCellType

    @Parcelize
    object Tutorial : MineCellType

    @Parcelize
    object ProvideFeedback : MineCellType

    @Parcelize
    object Privacy : MineCellType

    @Parcelize
    object About : MineCellType
}
