/*
 * Navigates to the same my-toys route that OpenMyToysAction uses.
 */
package com.allania.landenex.ui.selectplatform

import com.cylalia.buzzee.common.ktx.navigateTo

internal object OpenMyToysFromSettingsAction : () -> Unit {
    override fun invoke() {
        navigateTo(path = "/toy/activity/MyToysActivity")
    }
}
