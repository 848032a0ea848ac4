/*
 * Declares the events emitted as a firmware update moves through connecting, enabling update mode,
 * starting, transferring, validating and disconnecting, ending in completion or abortion. Every
 * nested class extends ToyDfuSideEffect, so these events are handled as that type rather than as
 * DfuProgressSideEffect.
 */
package com.cylalia.buzzee.toy.ui.dfu

sealed class DfuProgressSideEffect {
    data class DeviceConnecting(val deviceAddress: String) : ToyDfuSideEffect()

    data class EnablingDfuMode(val deviceAddress: String) : ToyDfuSideEffect()

    data class DfuProcessStarting(val deviceAddress: String) : ToyDfuSideEffect()

    /**
     * The address defaults to an empty string, so this event can be built without knowing which
     * device connected.
     */
    data class DeviceConnected(val deviceAddress: String = "") : ToyDfuSideEffect()

    data class DfuProcessStarted(val deviceAddress: String = "") : ToyDfuSideEffect()

    data class Transferring(
        val statusId: Int,
        val noticeId: Int,
        val tipVisible: Boolean
    ) : ToyDfuSideEffect()

    data class ProgressChanged(
        val deviceAddress: String,
        val percent: Int
    ) : ToyDfuSideEffect()

    data class FirmwareValidating(val deviceAddress: String) : ToyDfuSideEffect()

    data class DeviceDisconnecting(val deviceAddress: String) : ToyDfuSideEffect()

    data class DfuCompleted(
        val deviceAddress: String,
        val dfuUrl: String
    ) : ToyDfuSideEffect()

    data class TransferAborted(
        val noticeId: Int,
        val message: String
    ) : ToyDfuSideEffect()
}
