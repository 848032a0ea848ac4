/*
 * Names which single field of special data an update changes; @Keep retains it through code
 * shrinking.
 */
package com.allania.landenex.login.adpter

import androidx.annotation.Keep

@Keep
enum class UpdateSpecialDataType {
    TIP_AMOUNT, // tip amount
    REACTION_TIME, // reaction time
    TIME_FROM,
    TIME_TO,
    LEVEL_FROM,
    LEVEL_TO,
    VIBRATION_STRENGTH,
}
