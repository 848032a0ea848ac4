/*
 * Fetches site rule configuration from the server as Kotlin Flows of Either values by wrapping
 * callback-based network calls in callbackFlows. getConfig and getDefaultAutoSave both go through
 * netFlow, which dispatches a NetRequestBuilder by its request method and forwards each
 * ResponseCallback event into the flow's channel. A successful rule list is expanded with
 * applyDefaultBasicLevels and filtered by site. It is then copied into the shared rules collection
 * before it is emitted, so the emitted list and rules hold the same entries. getConfig may also
 * post a converted config back through saveConfig.
 */
package com.cylalia.buzzee.common.repository

import androidx.lifecycle.Lifecycle
import arrow.core.Either
import com.cylalia.base.utils.JSONUtils
import com.cylalia.buzzee.common.bean.RuleData
import com.cylalia.buzzee.common.ktx.applyDefaultBasicLevels
import com.cylalia.buzzee.common.ktx.bongaPlatform
import com.cylalia.buzzee.common.ktx.camPlatform
import com.cylalia.buzzee.common.ktx.cbPlatform
import com.cylalia.buzzee.common.ktx.parseSiteJson
import com.cylalia.buzzee.common.ktx.rules
import com.cylalia.buzzee.common.ktx.stripPlatform
import com.cylalia.buzzee.common.ktx.testbedPlatform
import com.cylalia.buzzee.common.ktx.twitchPlatform
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.network.appendMapParameter
import com.cylalia.buzzee.common.network.network
import com.cylalia.buzzee.common.scope.AppScope
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray

class RulesRepository {

    /**
     * A failed request is emitted as Left. A null or empty body becomes Right with an empty list.
     * Otherwise the parsed and filtered rules are emitted as Right. The flow stays open until its
     * collector cancels, because awaitClose has no end condition of its own.
     */
    fun getConfig(): Flow<Either<Throwable, List<RuleData>>> = callbackFlow {
        val configFlow = netFlow<String>(
            RequestMethod.GET dsl "/api/sm/config/get",
        )
        // Collection runs in its own AppScope on the main dispatcher, not in the callbackFlow's
        // producer scope.
        AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
            configFlow.collect { either ->
                if (either is Either.Left) {
                    trySendBlocking(Either.Left(either.value))
                }
                if (either is Either.Right) {
                    val config = either.value
                    if (!config.isNullOrEmpty()) {
                        // Older configs are not a JSON array: convert them and store the converted form
                        val temp = if (Json.parseToJsonElement(config) is JsonArray) {
                            config
                        } else {
                            val siteConfig = config.parseSiteJson()
                            siteConfig.toString().also {
                                // The save runs on its own and its result is ignored, so a failed
                                // save does not change the rules emitted here.
                                val saveFlow = saveConfig(it)
                                AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
                                    saveFlow.collect {}
                                }
                            }
                        }
                        val parsedRules = JSONUtils.fromJson2List<RuleData>(temp) ?: mutableListOf()
                        if (parsedRules.isNotEmpty()) {
                            // Only the values of the map returned by applyDefaultBasicLevels are
                            // kept, and entries with an empty site are dropped. For example, if
                            // those values hold three rules and one has an empty site, two rules
                            // are emitted. rules is cleared and refilled in place, so code holding
                            // a reference to it sees the new contents.
                            val ret = parsedRules.applyDefaultBasicLevels().values.filter { it.site.isNotEmpty() }.toMutableList().apply {
                                rules.clear()
                                rules.addAll(this)
                            }
                            trySendBlocking(Either.Right(ret))
                        } else {
                            // An empty parse result is emitted without touching rules, so the
                            // previously stored rules remain.
                            trySendBlocking(Either.Right(parsedRules))
                        }
                    } else {
                        trySendBlocking(Either.Right(mutableListOf<RuleData>()))
                    }
                }
            }
        }
        awaitClose()
    }

    companion object {
        /**
         * Fetches the default config and keeps only rules whose site matches one of the six listed
         * platform constants. It replaces the contents of rules the same way getConfig does. The
         * request starts only inside the caller-supplied scope.
         */
        fun getDefaultAutoSave(scope: CoroutineScope) = callbackFlow<Either<NetException, List<RuleData>>> {
            val defSave = netFlow<MutableList<RuleData>>(
                RequestMethod.GET dsl "/api/sm/config/getDefault"
            )
            // Holds the inner AppScope job so that awaitClose can cancel it. The value stays null
            // until the outer launch body has run.
            var requestJob: Job? = null
            scope.launch {
                requestJob = AppScope(null, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
                    defSave.collect { either ->
                        if (either is Either.Right) {
                            // Null response data becomes an empty list, so Right(empty) is emitted
                            // and rules is cleared.
                            val t = either.value?.toMutableList() ?: mutableListOf()
                            val ret = t.applyDefaultBasicLevels().values.filter {
                                it.site == testbedPlatform ||
                                        it.site == cbPlatform ||
                                        it.site == camPlatform ||
                                        it.site == stripPlatform ||
                                        it.site == bongaPlatform ||
                                        it.site == twitchPlatform
                            }.toMutableList().apply {
                                rules.clear()
                                rules.addAll(this)
                            }
                            trySendBlocking(Either.Right(ret))
                        }
                        if (either is Either.Left) {
                            trySendBlocking(Either.Left(either.value))
                        }
                    }
                }
            }

            // Cancelling the launched request job when the collector stops disposes the network
            // call.
            awaitClose { requestJob?.cancel() }
        }

        /**
         * Sends the config string as the single "data" parameter of a POST. The returned flow is
         * cold, so nothing is sent until it is collected.
         */
        fun saveConfig(data: String): Flow<Either<NetException, Any?>> {
            val builder = RequestMethod.POST dsl "/api/sm/config/save"
            builder.requestParams("data" to data)
            return netFlow<Any>(builder)
        }

        /**
         * Each collection dispatches a new request. The request's Disposable is disposed when the
         * channel closes or the collector cancels.
         */
        private inline fun <reified T> netFlow(builders: NetRequestBuilder<*>): Flow<Either<NetException, T?>> = callbackFlow {
            val disposable = builders.dispatch(netCallback<T>(builders))
            awaitClose { disposable.dispose() }
        }

        // Made inline with T reified, so the callback's declared type keeps T and the answer is
        // parsed into it (as netScopeFlow's callback does).
        private inline fun <reified T> ProducerScope<Either<NetException, T?>>.netCallback(
            builders: NetRequestBuilder<*>
        ): ResponseCallback<BaseApiResponse<T>?> {
            return object : ResponseCallback<BaseApiResponse<T>?>() {
                /**
                 * The builder's own completion hook runs before the channel closes, and closing
                 * the channel ends the flow for the collector.
                 */
                override fun onCompleted() {
                    super.onCompleted()
                    builders.onCompleted.invoke()
                    close()
                }

                /**
                 * A null error is replaced with a local undefined-error NetException, so
                 * collectors always receive a non-null Left. The channel then closes, so nothing
                 * further is emitted.
                 */
                override fun onError(e: NetException?) {
                    builders.onError.invoke(e)
                    trySendBlocking(
                        Either.Left(
                            e ?: NetException(
                                com.component.dxhttp.NetException.LOCAL_UN_DEFINE_ERROR,
                                "Unknown error"
                            )
                        )
                    )
                    close()
                }

                override fun onProgress(progress: Long, total: Long) {
                    builders.onProgress.invoke(progress, total)
                }

                override fun onStart() {
                    builders.onStart.invoke()
                }

                /**
                 * onSuccess does not close the channel, so the flow ends only when onCompleted or
                 * onError runs afterwards.
                 */
                override fun onSuccess(obj: BaseApiResponse<T>?) {
                    // A null body is sent as Right(null).
                    builders.onSuccess.invoke(obj)
                    trySendBlocking(Either.Right(obj?.data))
                }
            }
        }

        /**
         * Maps each request method to its network call; GET and GET_JSON append params to the URL,
         * and POST_JSON sends the raw params when there are any and the built request body
         * otherwise.
         */
        private fun <C> NetRequestBuilder<*>.dispatch(callback: ResponseCallback<C>): Disposable {
            // This when is an expression with no else branch, so it must cover every
            // RequestMethod; a new method needs its own branch here.
            return when (method) {
                RequestMethod.GET -> network.executeGet(params.appendMapParameter(this.url), callback)
                RequestMethod.GET_JSON -> network.executeGetAllRaw(
                    params.appendMapParameter(this.url),
                    params,
                    callback
                )
                // This is the only GET variant that ignores params and calls the bare url.
                RequestMethod.GET_NO_RULE -> network.executeGetNoRule(this.url, callback)
                RequestMethod.POST -> network.executePost(this.url, params, callback)
                RequestMethod.POST_ASYNC -> network.executePostAsync(this.url, params, callback)
                // The params are converted with appendMapParameter called without a url, unlike
                // the GET branches.
                RequestMethod.ZIP -> network.executePostZip(this.url, params.appendMapParameter(), callback)
                RequestMethod.UPLOAD_MULTI -> network.executePostUpLoad(this.url,filePaths, callback)
                RequestMethod.UPLOAD_FILE_WITH_PARAMS -> network.executePostUpLoadFileAndParames(this.url,file,params,callback)
                RequestMethod.UPLOAD -> network.executeUpload(this.url, file, callback)
                RequestMethod.POST_JSON -> if (params.isNotEmpty()) network.executePostAllRaw(
                    this.url,
                    params,
                    callback
                ) else network.executePostAllRaw(this.url, requestBody, callback)
                // Uses the synchronous raw-post call with params only; unlike POST_JSON, it never
                // falls back to requestBody.
                RequestMethod.POST_JSON_SYNC -> network.executePostAllRawSync(this.url,params,callback)
            }
        }
    }

}
