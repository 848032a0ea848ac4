/*
 * Tracks an RTMP token fetch as loading, as failed with a message, or as succeeded, keeping any
 * platform info.
 */
package com.allania.landenex.ui.liveweb

import com.cylalia.buzzee.common.entity.PlatformInfo

sealed class RtmpTokenStatus: WebStatus() {

    data object Loading : RtmpTokenStatus(){

    }

    data class Failed(val data: PlatformInfo?, val errorMsg: String) : RtmpTokenStatus() {

    }

    data class TokenSuccess(val platformInfo: PlatformInfo?) : RtmpTokenStatus() {

    }

}
