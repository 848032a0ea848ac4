/*
 * Does the same as ChatBoxVisibleAction: a singleton that calls visible() on the view passed to
 * it.
 */
package com.allania.landenex.ui.rtmp

import android.view.View
import com.cylalia.buzzee.common.ktx.visible

internal object ChatBoxVisibleAltAction : (View) -> Unit {
	// 变为可见.
	override fun invoke(chatBox: View) {
		// 设置成可见.
		chatBox.visible()
	}
}
