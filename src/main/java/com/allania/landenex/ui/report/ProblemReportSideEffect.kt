/*
 * Carries one-shot results of a feedback submission to the activity, which shows any non-empty msg
 * as a toast.
 */
package com.allania.landenex.ui.report

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
sealed interface ProblemReportSideEffect : Parcelable {

    @Keep
    @Parcelize
    data class SaveSuccess(val msg: String = "") : ProblemReportSideEffect

    @Keep
    @Parcelize
    data class SaveFailed(val msg: String = "") : ProblemReportSideEffect
}
