package com.cylalia.buzzee.wear_data.app.bean

import androidx.annotation.Keep

/**
 * One feedback question offered by the server; select is the user's choice on screen.
 */
@Keep
data class FeedbackOption(
    var optionId: String = "",
    var optionName: String = "",
    var select: Boolean = false,
)
