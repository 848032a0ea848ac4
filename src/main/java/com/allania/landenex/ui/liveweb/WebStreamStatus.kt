/*
 * Streaming outcomes; they extend LiveWebSideEffect directly, not WebStatus, so matching on
 * WebStatus misses them.
 */
package com.allania.landenex.ui.liveweb

import com.cylalia.buzzee.common.entity.PlatformInfo

sealed class WebStreamStatus: LiveWebSideEffect() {
    data class StreamSuccess(val platformInfo: PlatformInfo? = null) : WebStreamStatus()
    data class StreamFailed(val errorMsg: String = "") : WebStreamStatus()
    /**
     * StreamEnd holds no data, so one object instance serves all uses.
     */
    data object StreamEnd : WebStreamStatus()
    data class GoLive(val platformInfo: PlatformInfo? = null): WebStreamStatus()
    data class StreamTokenRtyAgain(val platformInfo: PlatformInfo?): WebStreamStatus()
}
