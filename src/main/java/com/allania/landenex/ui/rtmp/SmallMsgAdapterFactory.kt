package com.allania.landenex.ui.rtmp

import com.allania.landenex.ui.adapter.SmallMsgAdapter

object SmallMsgAdapterFactory : () -> SmallMsgAdapter {

    override fun invoke(): SmallMsgAdapter {
        // Reading upFetchModule forces its creation as soon as the adapter is built.
        return SmallMsgAdapter().also {
            // fails early if the adapter has no up-fetch module
            it.upFetchModule
        }
    }


}
