/*
 * Checks for an app upgrade over the network and returns the outcome as a Flow of
 * Result<AppUpgrade?>. Nothing runs until that flow is collected. checkAppUpgradeFlow asks
 * buildRequestFlow for a request flow on the IO dispatcher, then collects it in a main-dispatcher
 * AppScope and relays each result into its own callbackFlow. buildRequestFlow fills a
 * NetRequestBuilder with the method, url and app version, picks one network call by method, and
 * disposes that call when its flow closes.
 */
package com.allania.landenex.ui.dialog.navmore

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import com.cylalia.buzzee.common.ktx.application
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.network.appendMapParameter
import com.cylalia.buzzee.common.network.network
import com.cylalia.buzzee.common.scope.AppScope
import com.cylalia.buzzee.wear_data.app.bean.AppUpgrade
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * 在 IO 线程构建升级检查请求，并把请求结果转发到返回的 Flow。
 */
fun ViewModel.checkAppUpgradeFlow(
    method: RequestMethod,
    url: String
): Flow<Result<AppUpgrade?>> {
    return callbackFlow {
        scopeNetLife {
            // Building the request reads PackageManager, so it runs on IO; the returned flow is
            // only collected after this returns.
            val flow = withContext(Dispatchers.IO) {
                buildRequestFlow(method, url)
            }
            val appScope = AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main)
            // Collection runs in the AppScope, not in this producer scope, and trySendBlocking
            // passes each result into the outer channel.
            appScope.launch {
                flow.collect { result ->
                    trySendBlocking(result)
                }
            }
        }
        // Keeps the outer flow open after setup, so results that arrive later from the AppScope
        // coroutine can still be sent.
        awaitClose()
    }
}

/**
 * Each collection of the returned flow starts one network call. AppUpgradeResponseCallback gets
 * both the builder and this flow's producer scope.
 */
private fun buildRequestFlow(
    method: RequestMethod,
    url: String
): Flow<Result<AppUpgrade?>> {
    val builder = NetRequestBuilder<AppUpgrade>()
    builder.method(method)
    builder.url(url)
    // The app's own versionName is sent as the LandeNexAPP request parameter; flags 0 asks for
    // no extra package info.
    val packageName = application.packageManager.getPackageInfo(application.packageName, 0)
    // GET-style branches append these params to the url, while POST-style branches pass them as a
    // separate argument.
    builder.requestParams(
        "LandeNexAPP" to packageName.versionName
    )
    return callbackFlow {
        val callback = AppUpgradeResponseCallback(builder, this)
        // The when is used as a value, so every RequestMethod needs a branch. The !! turns a null
        // disposable into a NullPointerException that fails this flow.
        val disposable = when (builder.method) {
            RequestMethod.GET -> {
                network.executeGet(builder.params.appendMapParameter(builder.url), callback)
            }
            RequestMethod.GET_JSON -> {
                network.executeGetAllRaw(
                    builder.params.appendMapParameter(builder.url),
                    builder.params,
                    callback
                )
            }
            RequestMethod.GET_NO_RULE -> {
                // Only the url and callback are passed, so builder.params is not sent on this
                // path.
                network.executeGetNoRule(builder.url, callback)
            }
            RequestMethod.POST -> {
                network.executePost(builder.url, builder.params, callback)
            }
            RequestMethod.POST_ASYNC -> {
                network.executePostAsync(builder.url, builder.params, callback)
            }
            RequestMethod.UPLOAD -> {
                // Upload branches send file data from the builder rather than params.
                network.executeUpload(builder.url, builder.file, callback)
            }
            RequestMethod.UPLOAD_MULTI -> {
                network.executePostUpLoad(builder.url, builder.filePaths, callback)
            }
            RequestMethod.UPLOAD_FILE_WITH_PARAMS -> {
                network.executePostUpLoadFileAndParames(
                    builder.url,
                    builder.file,
                    builder.params,
                    callback
                )
            }
            RequestMethod.POST_JSON -> {
                // With params the params map is sent as is; otherwise builder.requestBody is
                // sent instead.
                if (builder.params.isNotEmpty()) {
                    network.executePostAllRaw(
                        builder.url,
                        builder.params,
                        callback
                    )
                } else {
                    network.executePostAllRaw(
                        builder.url,
                        builder.requestBody,
                        callback
                    )
                }
            }
            RequestMethod.POST_JSON_SYNC -> {
                network.executePostAllRawSync(
                    builder.url,
                    builder.params,
                    callback
                )
            }
            RequestMethod.ZIP -> {
                // appendMapParameter is called here with no url, unlike the GET branches.
                network.executePostZip(builder.url, builder.params.appendMapParameter(), callback)
            }
        }!!
        // Runs when the collector cancels or the channel closes, and stops the network call
        // started above.
        awaitClose {
            disposable.dispose()
        }
    }
}
