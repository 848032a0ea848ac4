/*
 * One more-settings row with an icon resource id, a shown name and its SettingMoreType, parcelable
 * as a whole.
 */
package com.landenex.home.ui.setting

import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Keep
@Parcelize
data class SettingMoreData(
    val icon: Int,
    val name: String,
    val type: SettingMoreType
):Parcelable
