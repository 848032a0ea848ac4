/*
 * Immutable, parcelable snapshot of the Me screen: the logged-in user or null, its menu cells, and
 * a timestamp that defaults to construction time.
 */
package com.landenex.home.ui.me

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import com.cylalia.buzzee.common.ktx.currentTimeMillis
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MineState(
    val userLoginBean: UserLoginBean? = null,
    val items: List<MineCellBean> = emptyList(),
    val dateTime: Long = currentTimeMillis()
) : Parcelable
