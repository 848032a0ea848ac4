/*
 * Parcelable row model that pairs a cell's action type with its title and left icon.
 */
package com.landenex.home.ui.me

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class MineCellBean(
    val mineCellType: MineCellType,
    val title: String,
    val leftIcon: Int
) : Parcelable
