/*
 * Runs one of several unrelated one-shot tasks, chosen by the integer a given at construction, so
 * one Runnable type can be posted for each job. Values 0, 2 and 3 hand off to static entry points.
 * Value 1 checks key store values and ends the process unless the check returns "success". Value 4
 * builds and reports a device description event, and every other value finishes a pending upload
 * result.
 */
package androidx.camera.core.processing

import android.bluetooth.BluetoothManager
import android.os.Build
import com.component.dxhyttoutils.lib.api.HyttoApi
import com.component.dxhyttoutils.lib.data.HyttoEum
import com.component.dxhyttoutils.lib.protect.P
import com.component.dxhyttoutils.lib.utils.dxvalue.DXValueUtils
import com.component.dxutilcode.lib.utils.NetworkUtils
import com.component.dxutilcode.lib.utils.Utils
import com.component.dxutilcode.lib.utils.UtilsActivityLifecycleImpl
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import com.allania.btservice.bean.Pattern
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.ktx.isToDisguise
import com.cylalia.buzzee.common.manager.base.BaseLogManager
import com.cylalia.buzzee.toy.ui.dfu.OneKeyUpload
import timber.log.Timber

/**
 * Because a is fixed when the object is built, each instance always runs the same branch.
 */
class e_2(@JvmField val a: Int) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                DefaultSurfaceProcessor.f()
            }

            1 -> {
                // Both engines must be set before the key store check runs; otherwise run throws
                // instead of checking.
                if (HyttoApi.appActionEngine == null || HyttoApi.appDataEngine == null)
                    throw Exception("HyttoApi is not initialized")
                // Key store check failed: close every open activity and exit the process
                val res = P._rand(Utils.getApp(), DXValueUtils.buildValue(HyttoEum.ValueKey.KEY_STORE1.value, HyttoEum.ValueKey.KEY_STORE2.value), DXValueUtils.buildValue(HyttoEum.ValueKey.KEY2_STORE1.value, HyttoEum.ValueKey.KEY2_STORE2.value))
                // Any result other than the exact string "success" counts as failure and is logged
                // with the returned text.
                if (res != "success"){
                    P._log("exit_app_key_store", "check: $res")
                    val iterator = UtilsActivityLifecycleImpl.INSTANCE.getActivityList().iterator()
                    while (iterator.hasNext()) {
                        val activityWeakReference = iterator.next()
                        // Activities already garbage collected leave null referents and are
                        // skipped; overridePendingTransition(0, 0) suppresses the closing
                        // animation.
                        if (activityWeakReference != null && activityWeakReference.get() != null) {
                            activityWeakReference.get()!!.finish()
                            activityWeakReference.get()!!.overridePendingTransition(0, 0)
                        }
                    }
                    // Exits with status 0 right after the finish calls, without waiting for the
                    // activities to be destroyed.
                    System.exit(0)
                }
            }

            2 -> {
                AlarmManagerSchedulerBroadcastReceiver.a()
            }

            3 -> {
                Pattern.runTask()
            }

            4 ->{
                val logType = StringBuilder().append(Build.MODEL).append("#").append(Build.VERSION.RELEASE).append("#").append("landenex").append("#").append(WearUtil.versionName).append("#").append(NetworkUtils.getIpAddress(true)).append("#")
                    .append(
                        if(Build.VERSION.SDK_INT< 26) "longrange_0" else {
                            // From API 26, longrange_1 needs all four LE features: 2M PHY, Coded
                            // PHY, extended advertising and periodic advertising. A null adapter
                            // yields longrange_0.
                            val adapter1 = (WearUtil.context.getSystemService("bluetooth") as BluetoothManager?)!!.adapter
                            if(adapter1!=null && (adapter1.isLe2MPhySupported && adapter1.isLeCodedPhySupported && adapter1.isLeExtendedAdvertisingSupported && adapter1.isLePeriodicAdvertisingSupported)) "longrange_1" else "longrange_0"
                        }
                    ).append("#").append(if(isToDisguise()) "remove_disguise" else "not_remove_disguise")
                BaseLogManager.reportEvent((logType).toString())
            }

            else -> {
                // Timber applies an explicit tag only to the next log call, so the tag is set
                // again before each message.
                Timber.tag("dfuConnect")
                Timber.b("run: isDestroy=%s", OneKeyUpload.uploadCallback)
                if (OneKeyUpload.isEndResult) {
                    OneKeyUpload.handleEndResult()
                    if (OneKeyUpload.uploadCallback!= null) {
                        Timber.tag("dfuConnect")
                        Timber.b("run: isEndResult")
                        // The callback is copied to a local and rechecked before onResult(null) is
                        // called on it.
                        val cb = OneKeyUpload.uploadCallback
                        if (cb != null) {
                            cb.onResult(null)
                        }
                    }
                }
            }

        }
    }
}
