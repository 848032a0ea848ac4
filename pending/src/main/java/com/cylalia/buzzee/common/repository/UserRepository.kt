package com.cylalia.buzzee.common.repository

import androidx.concurrent.futures.a_2
import androidx.lifecycle.Lifecycle
import com.drake.net.request.Method
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.network.appendServer
import com.cylalia.buzzee.common.network.netScopeFlow
import com.cylalia.buzzee.common.network.netScopeFlowNel
import com.cylalia.buzzee.common.scope.AppScope
import kotlinx.coroutines.Dispatchers

/**
 * Network calls for the user's CRN setting and the register protocol path; each result is handed
 * to a callback on the main dispatcher.
 */
class UserRepository {

    fun changeSetting(isExemption: Boolean, type: String = "auto") =
        netScopeFlowNel<String>(Method.POST, appendServer("/api/cam/crm/change-setting"), bodyRequest = {
            json("isExemption" to isExemption, "type" to type)
        })

    fun getCRNSetting(
        onSuccess: (t: CRNSettingData?) -> Unit,
    ): AppScope {
        val flow = a_2.h<CRNSettingData>(RequestMethod.GET, "/api/cam/crm/setting").netScopeFlow()
        val scope = AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main)
        scope.launch {
            flow.collect {
                // A setting that is missing or not enabled reaches the callback as null, so
                // callers only ever see enabled settings.
                val data = if (it?.enabled == true) {
                    it
                } else {
                    null
                }
                onSuccess.invoke(data)
            }
        }
        // The scope is returned so the caller can cancel the collection.
        return scope
    }


    /**
     * Issues the request and drops the result.
     */
    fun getCRNSettingDefault() {
        getCRNSetting {
        }
    }


    fun getProtocolPath(onSuccess: (String?) -> Unit = {}) {
        val builder = a_2.h<String>(RequestMethod.GET, "/api/protocol/getPath")
        builder.requestParams("type" to "register")
        val flow = builder.netScopeFlow()
        // The scope is not returned, so this collection cannot be cancelled from outside.
        AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
            flow.collect {
                onSuccess.invoke(it)
            }
        }
    }

}
