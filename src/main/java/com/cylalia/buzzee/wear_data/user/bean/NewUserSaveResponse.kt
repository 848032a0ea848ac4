package com.cylalia.buzzee.wear_data.user.bean

import com.google.errorprone.annotations.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

//注册返回信息
@Keep
@Serializable
data class NewUserSaveResponse(
    val result: Boolean? = false,
    val message: String? = null,
    val code: Int? = 0,
    @SerialName("data")
    val resultData: NewUserSave? = null
)
