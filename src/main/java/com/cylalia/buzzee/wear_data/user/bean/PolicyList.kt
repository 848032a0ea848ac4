/*
 * Parcelable pair of a policy type string and its URL, with companion string constants for the
 * agreement, privacy and terms kinds.
 */
package com.cylalia.buzzee.wear_data.user.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Both fields default to empty strings, so the no-argument constructor works.
 */
@Keep
@Parcelize
data class PolicyList(
    var type: String = "",
    var url: String = ""
) : Parcelable {
    companion object {
        //协议
        const val WOLKIN_END_USER_AGREE = "pramatic-end-user"

        //隐私
        const val WOLKIN_PRIVACY = "pramatic-privacy"

        //条款
        const val WOLKIN_TERMS = "pramatic-terms"
    }
}
