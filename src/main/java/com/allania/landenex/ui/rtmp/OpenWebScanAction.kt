/*
 * A singleton that navigates to the WebScanActivity route when invoked.
 */
package com.allania.landenex.ui.rtmp

import com.cylalia.buzzee.common.ktx.navigateTo

// 打开 WebScanActivity 页面.
internal object OpenWebScanAction : () -> Unit {
	override fun invoke() {
		navigateTo(path = "/common/WebScanActivity")
	}
}
