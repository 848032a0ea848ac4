/*
 * Serializable record with one camUser integer, which defaults to zero.
 */
package com.cylalia.buzzee.wear_data.user.bean

import com.google.errorprone.annotations.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class NewUserSave(
    var camUser: Int = 0
)
