/*
 * A closed set of two parcelable singleton kinds for rows: Title and Content.
 */
package com.landenex.home.ui.selfcheck.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface CheckType : Parcelable {

    @Parcelize
    object Title : CheckType

    @Parcelize
    object Content : CheckType

}
