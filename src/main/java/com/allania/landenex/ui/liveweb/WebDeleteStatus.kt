/*
 * Stages of a web delete action: in progress, success with optional platform data, or failure with
 * a message.
 */
package com.allania.landenex.ui.liveweb

import com.cylalia.buzzee.common.entity.PlatformInfo

sealed class WebDeleteStatus: WebStatus() {
    data object Deleting : WebDeleteStatus()
    data class DeleteSuccess(val platformInfo: PlatformInfo? = null) : WebDeleteStatus()
    data class Failed(val errorMsg: String = "") : WebDeleteStatus()
}
