/*
 * Static entry points that fetch toy data from the server. queryNeedUpdateDFU posts the connected
 * toy's device type and sends the answer through collectDfuUpdate. requestToyData starts two
 * independent requests: one for the encrypted toy configuration, one for strength settings. The
 * configuration body is saved in SP, decrypted into the toy session and announced with an event.
 * The strength result replaces the session's toyStrengthCam map. After the first non-empty
 * configuration arrives, a companion flag makes later requestToyData calls return at once,
 * skipping the strength request as well.
 */
package com.allania.btservice

import com.component.dxutilcode.lib.utils.LogUtils
import com.google.gson.reflect.TypeToken
import com.cylalia.base.report.ReportManager
import com.cylalia.base.utils.JSONUtils
import com.cylalia.base.utils.SP
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.network.appendServer
import com.cylalia.buzzee.common.network.NetConfig
import com.cylalia.buzzee.common.network.netScopeFlowNel
import com.cylalia.buzzee.common.repository.ToyRepository
import com.cylalia.buzzee.common.repository.toyConfigUpdate
import com.cylalia.buzzee.common.repository.toyStrengthGet
import com.cylalia.buzzee.common.scope.AppScope
import kotlinx.coroutines.launch
import com.cylalia.buzzee.common.scope.launchIn
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent
import com.cylalia.buzzee.wear_data.utils.AESUtil

class ToyModel {
	companion object {
        // 配置拉取成功后不再重复请求
        private var configLoaded = false

		private val toyRepository by lazy { ToyRepository()  }

		/**
		 * Asks the DFU host whether newer firmware exists for the device type the connected toy
		 * reported; the answer is put on its profile (collectDfuUpdate).
		 */
		@JvmStatic
		fun queryNeedUpdateDFU(mac: String, deviceType: String) {
			// Only toys in the connected map are queried; an unknown mac returns without sending a
			// request.
			val toy = WearData.getInstance().toySession.nowConnectedMap[mac] ?: return
			AppScope().launch {
				// The collector gets this launch's scope and the profile object from the map, so
				// its field changes show on that shared instance.
				netScopeFlowNel<String>(RequestMethod.POST, NetConfig.UPDATE_DFU) {
					requestParams("deviceType" to deviceType)
				}.collectDfuUpdate(this, toy)
			}
		}

		fun requestToyData() {
			// configLoaded is set only after a non-empty config is decrypted, so failed or empty
			// responses let the next call send both requests again.
			if (configLoaded) {
				return
			}
			val builder = NetRequestBuilder<String>().method(RequestMethod.POST).url("/app/toy/config/lastUpdate")
				.apply {
					requestParams(
						"appType" to "landenex",
						"platform" to "android",
						"appVersion" to WearUtil.appVersion,
						"dataVersion" to "1",
					)
				}
			toyRepository.toyConfigUpdate(builder)
                .launchIn {
					if (it.isSuccess) {
						it.getOrNull().let {
							// A null or empty body is stored as an empty string under configToy.
							SP.getInstance().put("configToy", it ?: "")
							if (!it.isNullOrEmpty()) {
								ReportManager.logEvent2("get_last_update", "load_net_data" to "success")
								val data = AESUtil.decryptFromService(it)
								WearData.getInstance().toySession.setToyConfig(data)
                                WearUtil.postEvent(ToyEvent.ToyConfigInfoEvent())
                                configLoaded = true
							}
						}
					}
					// Runs on the same Result as the success block above, and only when the
					// request failed.
					it.exceptionOrNull()?.apply {
						ReportManager.reportException(this)
						LogUtils.c("ToyModel", "realQueryToyConfig e = " + this.message)
					}
				}

			val strengthBuilder = NetRequestBuilder<String>().method(RequestMethod.GET)
				.url("/api/cam/toyStrength/get".appendServer())
			toyRepository.toyStrengthGet(strengthBuilder)
                .launchIn {
					it.onRight {
						val type = object : TypeToken<Map<String, MutableList<Map<String, Any>>>>() {}.type
						// A null setting is parsed as an empty string, for which Gson returns
						// null, so the fallback yields an empty map.
						val data: MutableMap<String, MutableList<Map<String, Any>>> = (JSONUtils.getGson().fromJson<Map<String, MutableList<Map<String, Any>>>>(it?.setting?: "", type) ?: emptyMap()).toMutableMap()
						// An empty result keeps the existing strength settings instead of clearing
						// them.
						if (data.isNotEmpty()) {
							WearData.getInstance().toySession.toyStrengthCam.clear()
							WearData.getInstance().toySession.toyStrengthCam.putAll(data)
						}
                    }
					it.onLeft {
						LogUtils.c("ToyModel", " queryToyStrengthConfig e = " + it.message)
					}
                }
		}
	}
}
