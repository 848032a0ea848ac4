/*
 * Parcelable UI state for the feedback screen, holding a loading flag and the options to offer.
 * The defaults mean not loading and no options.
 */
package com.allania.landenex.ui.feedback

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import com.cylalia.buzzee.wear_data.app.bean.FeedbackOption
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Keep
@Parcelize
data class FeedbackState(
    val isLoading: Boolean = false,
    val feedbackOptions: @RawValue List<FeedbackOption> = emptyList()
) : Parcelable
