/*
 * One-off events for the upgrade screen: one-key upload, error and low-battery notices, and upload
 * clicks.
 */
package com.cylalia.buzzee.toy.ui.dfu

sealed class ToyDfuSideEffect {
    data class OneKeyUpload(val dfuInfo: DfuInfo) : ToyDfuSideEffect()
    data class ErrorMsg(val noticeId: Int, val msg: String = "") : ToyDfuSideEffect()
    data class BatteryLow(val noticeId: Int) : ToyDfuSideEffect()
    data object UploadClicked : ToyDfuSideEffect()
}
