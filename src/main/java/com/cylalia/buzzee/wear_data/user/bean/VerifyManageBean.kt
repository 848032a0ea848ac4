/*
 * Holds a single nullable integer state that defaults to 0 when omitted.
 */
package com.cylalia.buzzee.wear_data.user.bean

import androidx.annotation.Keep

@Keep
data class VerifyManageBean(
    var state: Int? = 0
)
