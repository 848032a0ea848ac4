/*
 * Builds a SmallMsgAdapter and fails at once with IllegalStateException when its upFetchModule is
 * null.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.ui.adapter.SmallMsgAdapter

internal object MsgAdapterFactory {
    operator fun invoke(): SmallMsgAdapter {
        return SmallMsgAdapter()
            .apply { checkNotNull(upFetchModule) { "Please first implements UpFetchModule" } }
    }
}
