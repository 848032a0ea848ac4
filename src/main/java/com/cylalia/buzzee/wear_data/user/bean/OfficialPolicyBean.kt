package com.cylalia.buzzee.wear_data.user.bean

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

//官方隐私政策与条款
@Keep
@Parcelize
data class OfficialPolicyBean(
    var official_privacy_policy:String?="",
    var official_terms_and_conditions:String?=""
) : Parcelable
