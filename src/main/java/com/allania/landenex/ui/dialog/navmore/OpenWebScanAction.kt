/*
 * Opens the web scan screen with no route arguments. It holds no state, so the scan-QR handler
 * reuses it as a retry callback.
 */
package com.allania.landenex.ui.dialog.navmore

import com.cylalia.buzzee.common.ktx.navigateTo

object OpenWebScanAction : () -> Unit {
    override fun invoke() {
        val arg = arrayOf<Pair<String, Any?>>()
        navigateTo(
            path = "/common/WebScanActivity",
            pairs = *arg
        )
    }
}
