/*
 * Handles each DFU query result for one toy profile. It first clears the profile's request flag,
 * then parses a successful body as DfuBean. When an update exists, it decrypts the firmware URL,
 * stores the bean on the profile and posts an update event. Every Right result caches the profile,
 * whether parsing fails or no update exists; a Left result only clears the flag.
 */
package com.allania.btservice

import arrow.core.Either
import com.component.dxutilcode.lib.utils.LogUtils
import com.cylalia.base.utils.JSONUtils
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.ktx.Toy
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.toy.bean.DfuBean
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent
import com.cylalia.buzzee.wear_data.utils.AESUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class DfuUpdateCollector(
    val scope: CoroutineScope,
    val toyProfile: ToyProfile,
) : FlowCollector<Either<NetException, String>> {
    override suspend fun emit(value: Either<NetException, String>) {
        // Cleared before the Right check, so a Left result also resets the flag.
        toyProfile.isRequestDfuInfo = false
        value.onRight {
            val data =  JSONUtils.fromJson<DfuBean>(it.toString())
            toyProfile.isRequestDfuInfo  = false
            if (data != null) {
                try {
                    if (data.hasUpdate == true) {
                        val url = data.url ?: ""
                        // A missing or empty URL stays empty and is never decrypted; a null
                        // decryption result also becomes empty.
                        data.url = if (url.isNotEmpty()) AESUtil.decryptNewFromService(url) ?: "" else ""
                        toyProfile.dfuBean = data
                        // 这里是把最新的固件信息回调给UI
                        WearUtil.postEvent(ToyEvent.UpdateToyDfuEvent(toyProfile))
                    }
                } catch (e: Exception) {
                    LogUtils.c("BleManager", "BtConnectMgr queryUpdateDfu params data error = ${e.message}")
                } finally {
                    // Runs in finally, so the profile is cached even when decryption throws or
                    // hasUpdate is false or null.
                    Toy.cacheToy(toyProfile)
                }
            } else {
                Toy.cacheToy(toyProfile)
            }
        }
    }

}
