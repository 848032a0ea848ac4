/*
 * Plain audience member record; tips is a nullable string defaulting to "0".
 */
package com.cylalia.buzzee.wear_data.user

import androidx.annotation.Keep

@Keep
data class Audience(
    var grade: String = "",
    var id: String = "",
    var nameColor: String? = "",
    var userName: String? = "",
    var tips:String? = "0"
)
