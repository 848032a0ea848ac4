/*
 * initToyData must come first, because update, both onUploadClicked overloads and toS43UpdateRun
 * read the toy from state and return quietly when it is null. During a run dfuStatus goes to
 * Upgrading, then to Failed or, after the upload, to Success, while progress follows the
 * transfer's percent. firmwareFile carries the downloaded package from update to the upload step.
 * Outcomes reach the screen both as new container state and as one-shot effects on
 * sideEffectChannel.
 */
package com.cylalia.buzzee.toy.ui.dfu

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.allania.btservice.ota.BtOTAUtils
import com.cylalia.buzzee.common.ktx.app
import com.cylalia.buzzee.common.network.NetConfig
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.network.netScopeFlowNel
import com.cylalia.buzzee.common.repository.ToyRepository
import com.cylalia.buzzee.toy.R
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.nordicsemi.android.dfu.DfuProgressListener
import okhttp3.OkHttpClient
import okhttp3.Request
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * The firmware update screen's state (ToyDfuState) and one-shot effects (ToyDfuSideEffect).
 * An update downloads the toy's firmware (its dfuBean.url), asks the screen to pick the device
 * (OneKeyUpload) and sends the package with Nordic DFU (BtOTAUtils); this view model hears the
 * transfer's progress.
 */
class ToyDfuViewModel(private val toyRepository: ToyRepository) :
    ViewModel(), ContainerHost<ToyDfuState, ToyDfuSideEffect>, DfuProgressListener {

    override val container: Container<ToyDfuState, ToyDfuSideEffect> = container(ToyDfuState())

    /** Effects the screen collects once each. */
    val sideEffectChannel = Channel<ToyDfuSideEffect>(Channel.BUFFERED)

    /** The downloaded firmware package of the running update. */
    var firmwareFile: File? = null

    /** Registered by the screen with DfuServiceListenerHelper. */
    val progressListener: DfuProgressListener get() = this

    private fun send(effect: ToyDfuSideEffect) {
        // trySend never suspends, so the DFU listener callbacks can call it from any thread; its
        // result is ignored, so an effect that does not fit the buffer is lost.
        sideEffectChannel.trySend(effect)
    }

    fun initToyData(toyProfile: ToyProfile?) = intent { reduce { state.copy(toyProfile = toyProfile) } }

    /** Starts the update: a battery below 15% stops it, else the firmware is downloaded and the upload asked for. */
    fun update() = intent {
        // Without a toy profile the update does nothing and the screen hears nothing.
        val toy = state.toyProfile ?: return@intent
        // 1 until 15 covers 1 to 14, so a level of 14 stops here, while 15 and 0 both go on.
        if (toy.batteryLevel in 1 until 15) {
            send(ToyDfuSideEffect.BatteryLow(R.string.low_battery_15))
            reduce { state.copy(dfuStatus = DfuStatus.Normal) }
            return@intent
        }
        // Progress is reset before the download so an earlier run's percent is not shown.
        reduce { state.copy(dfuStatus = DfuStatus.Upgrading, progress = 0) }
        // Any failure becomes null here: an HTTP error from the check in download, an I/O error,
        // or a URL the request builder rejects.
        val file = runCatching { download(toy.dfuBean?.url.orEmpty(), toy.address) }.getOrNull()
        if (file == null) {
            send(ToyDfuSideEffect.ErrorMsg(R.string.update_failed_please_try_again))
            reduce { state.copy(dfuStatus = DfuStatus.Failed) }
            return@intent
        }
        firmwareFile = file
        // isS43 matches s43 anywhere in realType, ignoring case, so S43 and xs43b both count.
        send(ToyDfuSideEffect.OneKeyUpload(DfuInfo(toy.address, toy.realType.orEmpty(), toy.symbol, toy.realType.orEmpty().contains("s43", true))))
    }

    private suspend fun download(url: String, address: String): File = withContext(Dispatchers.IO) {
        // Colons are stripped from the address, so each toy gets one dfu_ zip in the cache dir,
        // overwritten by its next download.
        val file = File(app.cacheDir, "dfu_" + address.replace(":", "") + ".zip")
        // execute blocks, which is why the whole download runs on Dispatchers.IO; use closes the
        // response on every path.
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            check(response.isSuccessful) { "firmware download: HTTP ${response.code}" }
            file.outputStream().use { response.body!!.byteStream().copyTo(it) }
        }
        file
    }

    /** Picks the device again for the current package (UploadClicked). */
    fun onUploadClicked(activity: Activity) {
        val toy = container.stateFlow.value.toyProfile ?: return
        OneKeyUpload.upload(activity, DfuInfo(toy.address, toy.realType.orEmpty(), toy.symbol, toy.realType.orEmpty().contains("s43", true)), DfuUploadCallback(this, 1))
    }

    /**
     * Skips OneKeyUpload and hands an already chosen device straight to the same callback.
     */
    fun onUploadClicked(device: BluetoothDevice?, activity: Activity) = DfuUploadCallback(this, 1).onDeviceSelected(device)

    /** A toy without a device handle (S43) is updated by its address. */
    suspend fun toS43UpdateRun() {
        // Returns without starting anything when there is no toy or no Bluetooth adapter; the
        // package path is the one update stored.
        val address = container.stateFlow.value.toyProfile?.address ?: return
        val device = BluetoothAdapter.getDefaultAdapter()?.getRemoteDevice(address) ?: return
        BtOTAUtils.getInstance().startOta(app, device, firmwareFile?.absolutePath ?: "")
    }

    /** Tells the server that the toy runs the new firmware (POST /app/toy/dfu/upgraded). */
    fun onDfuSuccess(profile: ToyProfile) {
        // The empty collect only runs the request and ignores its reply; clearing the view model
        // cancels it.
        viewModelScope.launch {
            netScopeFlowNel<String>(RequestMethod.POST, NetConfig.DFU_UPGRADED) {
                requestParams("mac" to profile.address, "deviceType" to profile.realType)
            }.collect { }
        }
    }

    /**
     * The default is read at each call, so a failure keeps the last percent: a run aborted at 40
     * ends as Failed with progress 40.
     */
    private fun status(status: DfuStatus, progress: Int = container.stateFlow.value.progress) =
        intent { reduce { state.copy(dfuStatus = status, progress = progress) } }

    /**
     * Connection and phase callbacks only emit effects; state changes come only from progress,
     * completion, abort and error.
     */
    override fun onDeviceConnecting(deviceAddress: String) = send(DfuProgressSideEffect.DeviceConnecting(deviceAddress))
    override fun onDeviceConnected(deviceAddress: String) = send(DfuProgressSideEffect.DeviceConnected(deviceAddress))
    override fun onDfuProcessStarting(deviceAddress: String) = send(DfuProgressSideEffect.DfuProcessStarting(deviceAddress))
    override fun onDfuProcessStarted(deviceAddress: String) = send(DfuProgressSideEffect.DfuProcessStarted(deviceAddress))
    override fun onEnablingDfuMode(deviceAddress: String) = send(DfuProgressSideEffect.EnablingDfuMode(deviceAddress))
    override fun onProgressChanged(deviceAddress: String, percent: Int, speed: Float, avgSpeed: Float, currentPart: Int, partsTotal: Int) {
        status(DfuStatus.Upgrading, percent)
        send(DfuProgressSideEffect.ProgressChanged(deviceAddress, percent))
    }
    override fun onFirmwareValidating(deviceAddress: String) = send(DfuProgressSideEffect.FirmwareValidating(deviceAddress))
    override fun onDeviceDisconnecting(deviceAddress: String?) = send(DfuProgressSideEffect.DeviceDisconnecting(deviceAddress.orEmpty()))
    /**
     * A disconnect emits nothing; the outcome comes from completion, abort or error.
     */
    override fun onDeviceDisconnected(deviceAddress: String) {}
    override fun onDfuCompleted(deviceAddress: String) {
        // Success always pins progress to 100, whatever percent was last reported.
        status(DfuStatus.Success, 100)
        send(DfuProgressSideEffect.DfuCompleted(deviceAddress, container.stateFlow.value.toyProfile?.dfuBean?.url.orEmpty()))
    }
    override fun onDfuAborted(deviceAddress: String) {
        status(DfuStatus.Failed)
        // An abort reports the fixed reason aborted, while an error reports the library's message
        // or an empty string.
        send(DfuProgressSideEffect.TransferAborted(R.string.update_failed_please_try_again, "aborted"))
    }
    override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) {
        status(DfuStatus.Failed)
        send(DfuProgressSideEffect.TransferAborted(R.string.update_failed_please_try_again, message.orEmpty()))
    }
}
