/*
 * Starts a coroutine that collects firmware-update (DFU) query results into a ToyProfile. A
 * successful response is parsed into a DfuBean. If that bean reports an update, its download url
 * is decrypted, the bean is stored on the profile and an update event is posted. Failures are only
 * logged.
 */
package com.cylalia.buzzee.common.repository

import arrow.core.Either

import com.component.dxutilcode.lib.utils.LogUtils
import com.cylalia.base.utils.JSONUtils
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.toy.bean.DfuBean
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent
import com.cylalia.buzzee.wear_data.utils.AESUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun CoroutineScope.collectDfu(
    toyDfuApiResultFlow: Flow<Either<NetException, String>>,
    toyProfile: ToyProfile
) = launch {
    toyDfuApiResultFlow.collect { result ->
        toyProfile.isRequestDfuInfo = false
        result.onRight {
            // An unparseable or null body yields a null bean, and the result is then ignored
            // without a log beyond the line below.
            val dfuBean: DfuBean? = JSONUtils.fromJson(it)
            LogUtils.f("BleManager", " BtConnectMgr onSuccess old result: ${dfuBean.toJson()}")
            if (dfuBean != null) {
                // The try covers decryption, copying and event posting. An exception here is
                // logged, and toyProfile.dfuBean keeps its previous value.
                try {
                    if (dfuBean.hasUpdate) {
                        val url = dfuBean.url ?: ""
                        var decryptUrl = ""
                        if (url.isNotEmpty()) {
                            // A missing or empty url is never passed to decryption. A null
                            // decryption result also becomes "", so the stored url is empty rather
                            // than null.
                            decryptUrl = AESUtil.decryptNewFromService(url) ?: ""
                        }
                        // The bean is stored with the decrypted download url
                        toyProfile.dfuBean = dfuBean.copy(url = decryptUrl)
                        WearUtil.postEvent(ToyEvent.UpdateToyDfuEvent(toyProfile))
                    }
                } catch (e: Exception) {
                    LogUtils.c("BleManager", " BtConnectMgr queryUpdateDfu params data error =${e.message}")
                }
            }
        }
        // Either holds only one side, so exactly one of onRight or onLeft runs for each result.
        result.onLeft {
            LogUtils.c("BleManager", " BtConnectMgr queryUpdateDfu error =${it.message}")
        }
    }
}
