/*
 * Navigates to the my-toys route when invoked as a no-argument callback.
 */
package com.allania.landenex.ui.selectplatform

import com.cylalia.buzzee.common.ktx.navigateTo

internal object OpenMyToysAction : () -> Unit {
    override fun invoke() {
        navigateTo(path = "/toy/activity/MyToysActivity")
    }
}
