/*
 * One-time results of saving feedback, each carrying a message to show. They are parcelable, so
 * they can be stored in a Bundle.
 */
package com.allania.landenex.ui.feedback

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
sealed interface FeedbackSideEffect : Parcelable {

    @Keep
    @Parcelize
    data class SaveFailed(val msg: String) : FeedbackSideEffect

    @Keep
    @Parcelize
    data class SaveSuccess(val msg: String) : FeedbackSideEffect
}
