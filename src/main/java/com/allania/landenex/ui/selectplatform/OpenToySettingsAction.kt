/*
 * Opens the toy settings route for one toy, passing the profile and its dfuBean as extras under
 * the keys "toy_profile" and "dfu_bean".
 */
package com.allania.landenex.ui.selectplatform

import com.cylalia.buzzee.common.ktx.navigateTo
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

internal object OpenToySettingsAction : (ToyProfile) -> Unit {
    override fun invoke(profile: ToyProfile) {
        navigateTo(
            path = "/toy/activity/ToySettingActivity",
            pairs = *arrayOf(
                "toy_profile" to profile,
                "dfu_bean" to profile.dfuBean
            )
        )
    }
}
