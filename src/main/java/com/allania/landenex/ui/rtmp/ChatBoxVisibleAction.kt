/*
 * A singleton function object that makes the chat box view passed to it visible.
 */
package com.allania.landenex.ui.rtmp

import android.view.View
import com.cylalia.buzzee.common.ktx.visible

// 控制弹幕的可见性.
internal object ChatBoxVisibleAction : (View) -> Unit {
	// 变为可见.
	override fun invoke(chatBox: View) {
		chatBox.visible()
	}
}
