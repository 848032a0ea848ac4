/*
 * Groups base info, network info and a list of toy info into one parcelable result; only toy_info
 * can be reassigned.
 */
package com.landenex.home.ui.selfcheck.bean

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DoctorBean(
    val base_info: BaseInfoBean = BaseInfoBean(),
    val net_work_info: NetWorkInfoBean = NetWorkInfoBean(),
    var toy_info: List<ToyInfoBean> = emptyList()
): Parcelable
