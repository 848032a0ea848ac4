/*
 * Two ClinkViewModel extensions. Ending the session sends ClinkModelEndRequest over the shared
 * socket client only when a link id is set, and resetting clears the state flow's replay cache.
 */
package com.allania.landenex.ui.dialog.controllink

import com.allania.landenex.socketio.link.CLinkSocketIoClient
import com.allania.landenex.socketio.request.ClinkModelEndRequest

/** The host ends the current control session (ControlLinkDialog): the server gets clink_model_end_ts. */
fun ClinkViewModel.endCurrentSession() {
    val linkId = state.linkId
    // An empty link id means there is no session, so nothing is sent.
    if (linkId.isNotEmpty()) CLinkSocketIoClient.getInstance().send(ClinkModelEndRequest(linkId))
}

/** CreateControlLinkDialog forgets the last emitted link, so a new collector does not reopen its result at once. */
fun ClinkViewModel.resetState() = stateFlow.resetReplayCache()
