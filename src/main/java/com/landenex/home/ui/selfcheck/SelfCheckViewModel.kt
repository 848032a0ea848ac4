/*
 * Builds a self-check report. On construction, the view model fills the given DoctorBean with app
 * build, device, clock and proxy details, plus the locally stored toys, and logs the bean after
 * each step. When the Orbit container is created, it turns that bean into CheckData rows (a title
 * row followed by its content rows) and stores them in SelfCheckState.checkDatas. The init block
 * runs before the container initializer, so the rows always read the already filled bean.
 */
package com.landenex.home.ui.selfcheck

import android.content.pm.ApplicationInfo
import android.os.Build
import androidx.lifecycle.ViewModel
import com.component.dxdlog.DXDLog
import com.component.dxutilcode.lib.utils.TimeUtils
import com.allania.btservice.BleManager
import com.landenex.home.ui.selfcheck.bean.CheckData
import com.landenex.home.ui.selfcheck.bean.CheckType
import com.landenex.home.ui.selfcheck.bean.DoctorBean
import com.landenex.home.ui.selfcheck.bean.ToyInfoBean
import com.cylalia.buzzee.common.db.room.manager.DbToyManager
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.manager.base.BaseLogManager
import java.util.Date
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.syntax.simple.repeatOnSubscription
import org.orbitmvi.orbit.viewmodel.container

class SelfCheckViewModel(private val doctor: DoctorBean) : ViewModel(),ContainerHost<SelfCheckState,Nothing> {
    init {
        doctor.base_info.apply {
            val sessionId = BaseLogManager.sessionId ?: ""
            // The version string is versionName, then -debug or -release depending on
            // FLAG_DEBUGGABLE, then the last six characters of the session id, for example
            // 2.1.0-release-a1b2c3. With no session id it ends in a bare hyphen.
            version_info = StringBuilder().append(application.packageManager.getPackageInfo(application.packageName,0).versionName)
                .append(if ((application.packageManager.getApplicationInfo(application.packageName,0).flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                    "-debug" else "-release")
                .append("-")
                .append(sessionId.takeLast(6))
                .toString()
            system_info = "${Build.BRAND}-${Build.MODEL}-${Build.VERSION.RELEASE}"
            system_time = TimeUtils.date2String(Date())
            val host = System.getProperty("http.proxyHost") ?: ""
            // A missing port property becomes -1, while a non-numeric one makes toInt throw during
            // construction.
            val port = (System.getProperty("http.proxyPort") ?: "-1").toInt()
            // A proxy counts as used only when a host is set and the port is not -1.
            use_proxy = host.isNotEmpty() && port != -1
            DXDLog.d("doctor", String.format("method = updateBaseInfo %s", doctor.toJson()))
        }

        doctor.toy_info = DbToyManager.getLocalToyList()
            .map {
                ToyInfoBean().apply {
                    name = it?.realType ?: ""
                    address = it.address
                    rssi = it.rssi
                    battery = it.batteryLevel
                    isSelect = it.isSelected
                    // 1 = connected, 0 = connecting, -1 = disconnected
                    status = when (it.connectType) {
                        2 -> 1
                        3, 4 -> 0
                        else -> -1
                    }
                }
            }
        DXDLog.d("doctor", String.format("method = updateToyInfo; doctorBean: %s", doctor.toJson()))
    }

    /**
     * The block runs once, when the container is created, so the rows show the bean as it was at
     * that moment.
     */
    override val container: Container<SelfCheckState, Nothing> =
        container(initialState = SelfCheckState()) {
            intent {
                val datas = ArrayList<CheckData>()

                datas.add(CheckData(name = "Base Info", statusMsg = "",checkType = CheckType.Title))
                doctor.base_info.apply {
                    datas.add(CheckData(name = "Version Info: ", statusMsg = version_info, checkType = CheckType.Content))
                    datas.add(CheckData(name = "System Info: ", statusMsg = system_info, checkType = CheckType.Content))
                    datas.add(CheckData(name = "System Time: ", statusMsg = system_time, checkType = CheckType.Content))
                    datas.add(CheckData(name = "Proxy: ", statusMsg = use_proxy.toString(), checkType = CheckType.Content))
                }

                if (doctor.toy_info.isNotEmpty()) {
                    // The toy section title appears only when toys exist, and its statusMsg
                    // carries the proxy flag.
                    datas.add(CheckData(name = "Toys Info", statusMsg = doctor.base_info.use_proxy.toString(),checkType = CheckType.Title))
                }
                doctor.toy_info.forEach {
                    // The positional 0 or 1 comes from a live BleManager check (0 when connected).
                    // It can therefore disagree with the status word, which was fixed in init from
                    // connectType.
                    datas.add(
                        CheckData(
                            "${it.name}: ",
                            if (BleManager.getInstance().isConnected(it.address)) 0 else 1,
                            statusMsg = "${it.address}-${
                                when (it.status) {
                                    0 -> "connecting"
                                    1 -> "connected"
                                    else -> "disconnected"
                                }
                            }-rssi:${it.rssi}-battery:${it.battery}-select:${it.isSelect}\n",
                            checkType = CheckType.Content
                        )
                    )
                }

                // Each time the state gains a subscriber, the same list, built only once, is
                // reduced into the state again.
                repeatOnSubscription {
                    reduce {
                        state.copy(checkDatas = datas)
                    }
                }
            }
        }
}
