/*
 * Holds one live-room message: sender, gender, text, type and status flags about the sender.
 */
package com.cylalia.buzzee.wear_data.user

import androidx.annotation.Keep

/**
 * media lacks a default, so every construction must pass it, null allowed.
 */
@Keep
data class LiveMessage (
    var user: String = "",
    var gender: String = "",
    var tid: String = "",
    var media : Any?,
    var msgContent: String = "",
    var is_following: Boolean = false,
    var is_mod: Boolean = false,
    var tipped_recently: Boolean = false,
    var x_successful: Boolean = false,
    var in_fanclub: Boolean = false,
    var tipped_alot_recently: Boolean = false,
    var msgType: String = ""

)
