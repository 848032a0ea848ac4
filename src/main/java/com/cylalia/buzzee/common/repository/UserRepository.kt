/*
 * Entry points for user and settings calls to the server. Methods that return a flow leave
 * collection to the caller, and the callbackFlow ones start a fresh request for each collection.
 * The other methods launch collection themselves in a new AppScope on the main dispatcher. They
 * report results through a callback or through the shared helpers.
 */
package com.cylalia.buzzee.common.repository

import androidx.lifecycle.Lifecycle
import com.drake.net.request.Method
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.network.appendServer
import com.cylalia.buzzee.common.network.netScopeFlow
import com.cylalia.buzzee.common.network.netScopeFlowNel
import com.cylalia.buzzee.common.scope.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import arrow.core.Either
import com.cylalia.buzzee.common_bean.exception.NetException
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import com.cylalia.buzzee.wear_data.user.bean.AutoDisguisingDevice
import com.cylalia.buzzee.wear_data.user.bean.PolicyList
import com.cylalia.buzzee.wear_data.user.bean.UploadDataSwitch
import com.cylalia.buzzee.wear_data.user.bean.VerifyManageBean

class UserRepository {

    /**
     * Posts isExemption and type as a JSON body, and type defaults to "auto".
     */
    fun changeSetting(isExemption: Boolean, type: String = "auto") =
        netScopeFlowNel<String>(Method.POST, appendServer("/api/cam/crm/change-setting"), bodyRequest = {
            json("isExemption" to isExemption, "type" to type)
        })

    fun getCRNSetting(
        onSuccess: (t: CRNSettingData?) -> Unit,
    ): AppScope {
        val flow = NetRequestBuilder<CRNSettingData>(RequestMethod.GET, "/api/cam/crm/setting").netScopeFlow()
        // The scope running the collection is returned, so the caller can hold on to it.
        val scope = AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main)
        scope.launch {
            flow.collect {
                // Only a setting with enabled == true reaches onSuccess. A null setting, enabled
                // false or enabled null all give onSuccess null.
                val data = if (it?.enabled == true) {
                    it
                } else {
                    null
                }
                onSuccess.invoke(data)
            }
        }
        return scope
    }


    fun getCRNSettingDefault() {
        // Starts the request with an empty callback and drops the returned scope, so the result is
        // discarded.
        getCRNSetting {
        }
    }


    fun getProtocolPath(onSuccess: (String?) -> Unit = {}) {
        val builder = NetRequestBuilder<String>(RequestMethod.GET, "/api/protocol/getPath")
        builder.requestParams("type" to "register")
        val flow = builder.netScopeFlow()
        // Unlike getCRNSetting, this scope is not returned to the caller.
        AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
            flow.collect {
                onSuccess.invoke(it)
            }
        }
    }

    /** The policy list (GET /protocol/showPramatic), kept as JSON in MMKVStore.policyListJson. */
    fun getPolicyList() {
        val flow = callbackFlow<Result<List<PolicyList>?>> {
            fetchPolicyList(this, NetRequestBuilder(RequestMethod.GET, "/protocol/showPramatic"))
        }
        AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
            // A successful null list is turned into an empty list before collectPolicyList sees
            // it, and failures pass through unchanged.
            collectPolicyList(this, flow.map { result -> result.map { it.orEmpty() } })
        }
    }

    /** The policies and whether the user accepted their versions (GET /protocol/hasAccept), kept in MMKVStore. */
    fun protocolHasAccept() {
        val builder = NetRequestBuilder<Any?>(RequestMethod.GET, "/protocol/hasAccept")
        // ProtocolHasAcceptFlow(builder) yields a function that is invoked with this producer
        // scope.
        val flow = callbackFlow { ProtocolHasAcceptFlow(builder)(this) }
        AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
            ProtocolHasAcceptLaunch(flow).collect()
        }
    }

    /** The app version's approval state (GET /api/sm/verifyManage/get with the builder's params). */
    fun verifyManage(builder: NetRequestBuilder<*>) =
        callbackFlow<Either<NetException, VerifyManageBean?>> { verifyManageNetScope(builder) }

    /** The device's disguising states (GET /api/sm/autoremoveDisguisingDevice/get with the builder's params). */
    @Suppress("UNCHECKED_CAST")
    fun autoRemoveDisguisingDevice(builder: NetRequestBuilder<*>) =
        callbackFlow<Either<NetException, List<AutoDisguisingDevice>?>> {
            // The builder must really be typed for List<AutoDisguisingDevice>, because generics
            // are erased and the cast is not checked at runtime.
            autoRemoveDisguisingDevice(builder as NetRequestBuilder<List<AutoDisguisingDevice>>)
        }

    /** The upload-data switch stored on the server (GET /api/sm/switch/get). */
    fun privacySwitchGet() = callbackFlow<Result<UploadDataSwitch?>> {
        // A fresh GET builder is made for every collection of this flow.
        privacySwitchGetFlow(NetRequestBuilder(RequestMethod.GET, "/api/sm/switch/get"))
    }

    /** Stores the upload-data switch on the server (POST /api/sm/switch/save). */
    fun privacySwitchSave(data: UploadDataSwitch) = callbackFlow<Either<NetException, Any?>> {
        val builder = NetRequestBuilder<Any?>(RequestMethod.POST, "/api/sm/switch/save")
        // Only the uploadDataSwitch field of data is sent, as a request parameter.
        builder.requestParams("uploadDataSwitch" to data.uploadDataSwitch)
        PrivacySwitchSaveFlow(builder)(this)
    }

}
