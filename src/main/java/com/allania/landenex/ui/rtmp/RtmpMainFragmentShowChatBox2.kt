/*
 * Stateless callback that calls visible() on the view it receives, and INSTANCE is its single
 * shared object.
 */
package com.allania.landenex.ui.rtmp

import android.view.View
import com.cylalia.buzzee.common.ktx.visible

internal class RtmpMainFragmentShowChatBox2 : (View) -> Unit {

    override fun invoke(view: View) {
        view.visible()
    }

    companion object {
        @JvmField
        val INSTANCE = RtmpMainFragmentShowChatBox2()
    }
}
