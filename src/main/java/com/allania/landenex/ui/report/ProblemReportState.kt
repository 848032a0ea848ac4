/*
 * Screen state: whether a feedback request is running and whether login is required.
 */
package com.allania.landenex.ui.report

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ProblemReportState(
    val isLoading: Boolean = false,//网络请求
    val camUser: Int = 0//1 表示未登录，需要先登录
) : Parcelable
