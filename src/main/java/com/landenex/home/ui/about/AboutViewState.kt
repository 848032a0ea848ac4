/*
 * Immutable About screen state: loading flag, rows, optional upgrade info and version name. The
 * upgrade is written as a raw Parcel value, so writing fails unless Parcel can handle it.
 */
package com.landenex.home.ui.about

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import com.cylalia.buzzee.wear_data.app.bean.AppUpgrade
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Immutable
@Parcelize
data class AboutViewState(
    val isLoading: Boolean,
    val settingItems: List<AboutCellBean>,
    val appUpgrade: @RawValue AppUpgrade?,
    val appVersionName: String
) : Parcelable {

    companion object

}
