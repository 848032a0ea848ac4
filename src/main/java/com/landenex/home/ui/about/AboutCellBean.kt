/*
 * One About row pairing its kind with its title, parcelable and kept by shrinkers.
 */
package com.landenex.home.ui.about

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AboutCellBean(
    val aboutCellType: AboutCell,
    val title: String,
): Parcelable
