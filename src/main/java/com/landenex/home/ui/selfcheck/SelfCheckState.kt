/*
 * An immutable, parcelable screen state. It starts with an empty row list until the view model
 * supplies rows.
 */
package com.landenex.home.ui.selfcheck

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import com.landenex.home.ui.selfcheck.bean.CheckData
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SelfCheckState(
    val checkDatas: List<CheckData> = emptyList(),
) : Parcelable
