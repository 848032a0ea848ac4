/*
 * Fills a producer channel with the toy strength configuration fetched from the server. It builds
 * a GET flow of raw strings for the strength endpoint. That flow is collected on the main
 * dispatcher through StrengthConfigCollector, which parses each result and sends it into this
 * producer. The function then suspends in awaitClose, keeping the channel open until it is closed
 * or cancelled.
 */
package com.cylalia.buzzee.common.repository

import androidx.lifecycle.Lifecycle
import arrow.core.Either
import com.component.dxutilcode.lib.utils.LogUtils
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.scope.AppScope
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.toy.bean.StrengthItemBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

internal suspend fun ProducerScope<Either<NetException, StrengthItemBean?>>.collectStrengthConfig() {
    // A missing login gives an empty token, which here only changes the logged text.
    val gtoken = WearData.getInstance().userSession.getUserLoginBean()?.gtoken ?: ""
    val usId = WearData.getInstance().userSession.getUserLoginBean()?.x
    // the token itself is masked so it never reaches the log
    LogUtils.a("ToyModel", "Token = ${if (gtoken.isEmpty()) "" else "***"}")
    val basicParamFlow = NetRequestBuilder<StrengthItemBean?>()
        .method(RequestMethod.GET)
        .url("/api/cam/toyStrength/get")
        .stringBuild()
    // The collection is launched in AppScope, not in the producer, so it is not a child of the
    // producer's job.
    AppScope(
        null,
        Lifecycle.Event.ON_DESTROY,
        Dispatchers.Main
    ).launch {
        basicParamFlow.collect(
            StrengthConfigCollector(
                this,
                this@collectStrengthConfig
            )
        )
    }
    // Without awaitClose the producer block would return and close the channel before the
    // asynchronous result could be sent.
    awaitClose()
}
