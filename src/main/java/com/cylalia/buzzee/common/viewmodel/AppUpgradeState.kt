/*
 * Holds the upgrade info, if any, that the upgrade prompt should show.
 */
package com.cylalia.buzzee.common.viewmodel

import androidx.annotation.Keep
import com.cylalia.buzzee.wear_data.app.bean.AppUpgrade

@Keep
data class AppUpgradeState(
    val appUpgrade: AppUpgrade? = null
)
