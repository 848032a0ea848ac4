/*
 * Extension helpers on ToyProfile: one checks the session config for a fingering symbol, the other
 * picks a battery color.
 */
package com.allania.btservice

import android.graphics.Color

import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

import kotlinx.serialization.json.Json

private val json = Json {
    ignoreUnknownKeys = true
}

fun ToyProfile?.hasFingeringSymbol(): Boolean {
    // A null receiver returns false.
    val config = WearData.getInstance().toySession.getToyConfigInfoBean((this ?: return false).symbol)
    // Matches "f" ignoring case; a missing config or symbol list gives false.
    return config?.symbol?.any { it.lowercase() == "f"  } ?: false
}

fun ToyProfile.getBatteryColor(): Int {
    // Levels 0 through 9 get red; every other value, negatives included, gets green.
    return if (this.batteryLevel in 0..9) Color.parseColor("#F65A5A")
    else Color.parseColor("#00E06D")
}
