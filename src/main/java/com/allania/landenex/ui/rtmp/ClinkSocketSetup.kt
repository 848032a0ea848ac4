/*
 * Passes the logged-in user's clink socket settings, when present, to the shared socket client. If
 * there are none, nothing happens.
 */
package com.allania.landenex.ui.rtmp

import com.allania.landenex.socketio.link.CLinkSocketIoClient
import com.cylalia.buzzee.wear_data.WearData

internal fun RtmpMainFragment.setupClinkSocket() {
    // 连接插件socket
    WearData.getInstance().userSession.userLoginBean.clinkSocketBean?.let {
        CLinkSocketIoClient.getInstance().setCLinkSocket(it)
    }
}
