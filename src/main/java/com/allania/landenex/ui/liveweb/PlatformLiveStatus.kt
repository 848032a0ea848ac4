/*
 * A closed set of WebStatus cases for a platform's live broadcast, so observers can match on them
 * exhaustively. Each case may carry the latest BroadcastState.
 */
package com.allania.landenex.ui.liveweb

import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.wear_data.web.BroadcastState

sealed class PlatformLiveStatus: WebStatus() {

    data class StopLiving(val broadcastState: BroadcastState? = null) : PlatformLiveStatus(){

    }
    data class Living(val broadcastState: BroadcastState? = null) : PlatformLiveStatus(){

    }
    data class NotLivingPage(val broadcastState: BroadcastState? = null) : PlatformLiveStatus(){

    }

    /**
     * This is the only case whose BroadcastState is required; its platform info may be null.
     */
    data class WaitingLive(val platformInfo: PlatformInfo?, val broadcastState: BroadcastState) : PlatformLiveStatus() {

    }

    data class Unknown(val broadcastState: BroadcastState? = null) : PlatformLiveStatus(){

    }

}
