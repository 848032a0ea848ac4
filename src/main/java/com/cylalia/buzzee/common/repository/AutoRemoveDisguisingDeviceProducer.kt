/*
 * Runs the disguising-device request inside a callbackFlow producer. It binds a callback to this
 * producer and starts the network call chosen by the builder's method. It then suspends in
 * awaitClose until the callback closes the channel or the collector cancels. At that point the
 * request handle returned by the call is given to DisposeAction.
 */
package com.cylalia.buzzee.common.repository

import arrow.core.Either
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.network.appendMapParameter
import com.cylalia.buzzee.common.network.getNetwork
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.user.bean.AutoDisguisingDevice
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Either<NetException, List<AutoDisguisingDevice>?>>.autoRemoveDisguisingDevice(
    it: NetRequestBuilder<List<AutoDisguisingDevice>>
) {
    val milestoneList = this
    val milestoneResponseCallback = AutoRemoveDisguisingDeviceCallback(it, milestoneList)
    // Each RequestMethod maps to one network call. The GET and GET_JSON variants append params to
    // the URL, while GET_NO_RULE sends the bare URL and ignores params.
    val executeRequest = when (it.method) {
        RequestMethod.GET -> getNetwork().executeGet(appendMapParameter(it.params, it.url), milestoneResponseCallback)

        RequestMethod.GET_JSON -> getNetwork().executeGetAllRaw(
            appendMapParameter(it.params, it.url),
            it.params,
            milestoneResponseCallback
        )

        RequestMethod.GET_NO_RULE -> getNetwork().executeGetNoRule(it.url, milestoneResponseCallback)
        RequestMethod.POST -> getNetwork().executePost(it.url, it.params, milestoneResponseCallback)
        RequestMethod.POST_ASYNC -> getNetwork().executePostAsync(it.url, it.params, milestoneResponseCallback)
        RequestMethod.ZIP -> getNetwork().executePostZip(it.url, appendMapParameter(it.params), milestoneResponseCallback)
        RequestMethod.UPLOAD_MULTI -> getNetwork().executePostUpLoad(it.url, it.filePaths, milestoneResponseCallback)
        RequestMethod.UPLOAD_FILE_WITH_PARAMS -> getNetwork().executePostUpLoadFileAndParames(it.url, it.file, it.params, milestoneResponseCallback)

        RequestMethod.UPLOAD -> getNetwork().executeUpload(it.url, it.file, milestoneResponseCallback)

        RequestMethod.POST_JSON -> {
            // With params, the params are posted; otherwise the builder's prepared
            // request body is sent.
            if (it.params.isNotEmpty()) {
                getNetwork().executePostAllRaw(it.url, it.params, milestoneResponseCallback)
            } else {
                getNetwork().executePostAllRaw(it.url, it.requestBody, milestoneResponseCallback)
            }
        }

        // Unlike POST_JSON, the sync variant always posts params, even when they are empty.
        RequestMethod.POST_JSON_SYNC -> getNetwork().executePostAllRawSync(it.url, it.params, milestoneResponseCallback)
    }
    // executeRequest must be non-null here, or the !! throws NullPointerException before any
    // waiting begins.
    awaitClose(DisposeAction(executeRequest!!))
}
