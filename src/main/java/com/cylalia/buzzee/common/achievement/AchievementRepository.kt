/*
 * Fetches, saves and caches achievement data, exposing network calls as cold callbackFlows and
 * local storage as suspend calls on the IO dispatcher. The list, analysis and viewer flows share
 * one path: a NetRequestBuilder picks a network executor by its method, a private callback
 * forwards each lifecycle event to the builder, sends one value into the producer channel and
 * closes it, and awaitClose then disposes the request. Saving takes a different path: it awaits
 * the raw response string from drake Net, parses it with Gson into BaseResponse and treats code
 * "0" as success. Nothing is sent until a flow is collected.
 */
package com.cylalia.buzzee.common.achievement

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.cylalia.buzzee.common.network.RequestHelpers
import com.component.dxhttp.NetException as ComponentNetException
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.MediaConst
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.cylalia.base.utils.JSONUtils
import com.cylalia.buzzee.common.db.room.manager.DbAchievementManager
import com.cylalia.buzzee.common.entity.Achievement
import com.cylalia.buzzee.common.network.NetConfig
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common.network.appendServer
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.network.appendMapParameter
import com.cylalia.buzzee.common.network.getNetwork
import com.cylalia.buzzee.common.network.base.BaseResponse
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.achievement.AchievementEntity
import com.cylalia.buzzee.wear_data.achievement.AnalysisBean
import com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse
import com.cylalia.buzzee.wear_data.user.bean.ViewerDetailBean
import com.allania.landenex.login.ui.activity.AppHelper
import kotlin.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds no state of its own, so every call builds a fresh request and flow and instances can be
 * shared freely.
 */
class AchievementRepository {
    /**
     * Emits a single Right with the entity, or a Left with a NetException. A response with no body
     * or no data still arrives as Right(null), so collectors must handle a null success.
     */
    fun achievementList() = callbackFlow<Either<NetException, AchievementEntity?>> { achievementListFlow(NetRequestBuilder(RequestMethod.GET, NetConfig.ACHIEVEMENT_LIST)) }

    /**
     * Sends jsonBody as a JSON POST to the server-prefixed save URL and uses the bare path as the
     * request tag. Only a parsed response whose code is "0" yields Right(data).
     */
    fun achievementSave(jsonBody: String) = callbackFlow<Either<NetException, Any?>> { achievementSaveFlow(Method.POST, appendServer(NetConfig.ACHIEVEMENT_SAVE), NetConfig.ACHIEVEMENT_SAVE, null, JsonBodyInit(jsonBody)) }

    /**
     * Runs on the caller's thread, unlike the methods below, which switch to Dispatchers.IO before
     * touching the database.
     */
    fun queryAchievement(id: String) = DbAchievementManager.query(id)

    suspend fun queryAllAchievement() = withContext(Dispatchers.IO) { DbAchievementManager.queryAll() }

    /**
     * The caller suspends until the whole list has been handed to the database manager.
     */
    suspend fun saveAchievements(achievements: List<Achievement>) = withContext(Dispatchers.IO) { DbAchievementManager.save(achievements) }

    /**
     * Uses the same save entry point as the list variant, with a single record.
     */
    suspend fun updateAchievement(achievement: Achievement) = withContext(Dispatchers.IO) { DbAchievementManager.save(achievement) }

    /**
     * Adapts ResponseCallback to the flow channel. Every event goes to the builder first, so its
     * own listeners run before the collector sees the value.
     */
    private class AchievementListCallback(
        private val builder: NetRequestBuilder<AchievementEntity>,
        private val scope: ProducerScope<Either<NetException, AchievementEntity?>>
    ) : ResponseCallback<BaseApiResponse<AchievementEntity>?>() {

        override fun onStart() {
            builder.onStart()
        }

        override fun onCompleted() {
            super.onCompleted()
            builder.onCompleted()
            // Closing the channel completes the flow for the collector and lets awaitClose in
            // achievementListFlow run its dispose block.
            scope.close()
        }

        override fun onProgress(progress: Long, total: Long) {
            builder.onProgress(progress, total)
        }

        override fun onSuccess(baseResponse: BaseApiResponse<AchievementEntity>?) {
            val response = baseResponse
            builder.onSuccess(response)
            // trySendBlocking can block the network callback thread while the channel buffer is
            // full, rather than dropping the value.
            scope.trySendBlocking((response?.data?.right() ?: null.right()))
        }

        override fun onError(exception: NetException?) {
            builder.onError(exception)
            // A null exception is replaced by a LOCAL_UN_DEFINE_ERROR "Unknown error", so a Left
            // always carries a non-null NetException.
            scope.trySendBlocking(
                exception?.left()
                    ?: NetException(
                        ComponentNetException.LOCAL_UN_DEFINE_ERROR,
                        "Unknown error",
                    ).left(),
            )
            // Closes right after the failure is sent, so an error ends the flow after exactly one
            // Left.
            scope.close()
        }
    }

    /**
     * Same shape as AchievementListCallback, but the callback is typed Any? and casts the response
     * in onSuccess.
     */
    private class AnalysisCallback(
        private val builder: NetRequestBuilder<AnalysisBean>,
        private val scope: ProducerScope<Either<NetException, AnalysisBean?>>
    ) : ResponseCallback<Any?>() {

        override fun onStart() {
            builder.onStart()
        }

        override fun onCompleted() {
            super.onCompleted()
            builder.onCompleted()
            scope.close()
        }

        override fun onProgress(progress: Long, total: Long) {
            builder.onProgress(progress, total)
        }

        override fun onSuccess(baseResponse: Any?) {
            // Because of erasure the cast checks only the outer BaseApiResponse type. A response
            // of another class throws ClassCastException here, and a wrong data type surfaces only
            // when data is used.
            val response = baseResponse as BaseApiResponse<AnalysisBean>?
            builder.onSuccess(response)
            scope.trySendBlocking((response?.data?.right() ?: null.right()))
        }

        override fun onError(exception: NetException?) {
            builder.onError(exception)
            scope.trySendBlocking(
                exception?.left()
                    ?: NetException(
                        ComponentNetException.LOCAL_UN_DEFINE_ERROR,
                        "Unknown error",
                    ).left(),
            )
            scope.close()
        }
    }

    /**
     * Uses kotlin Result instead of Either for the viewer lookup.
     */
    private class ViewerInfoCallback(
        private val builder: NetRequestBuilder<ViewerDetailBean>,
        private val scope: ProducerScope<Result<ViewerDetailBean?>>
    ) : ResponseCallback<BaseApiResponse<ViewerDetailBean>?>() {

        override fun onStart() {
            builder.onStart()
        }

        override fun onCompleted() {
            super.onCompleted()
            builder.onCompleted()
            scope.close()
        }

        override fun onProgress(progress: Long, total: Long) {
            builder.onProgress(progress, total)
        }

        override fun onSuccess(baseResponse: BaseApiResponse<ViewerDetailBean>?) {
            val response = baseResponse
            builder.onSuccess(response)
            scope.trySendBlocking(Result.success((response?.data)))
        }

        override fun onError(exception: NetException?) {
            // The failure is a new Throwable that carries the NetException's message and keeps the
            // NetException as its cause. A null exception gives a Throwable with no message and no
            // cause.
            scope.trySendBlocking(Result.failure(Throwable(exception?.message, exception)))
            // This handler sends the failure first and then passes the builder, scope and
            // exception to AppHelper.dispatchError. It does not call builder.onError or close
            // itself, as the other callbacks do.
            AppHelper.dispatchError(builder, exception, scope, exception)
        }
    }

    /**
     * Maps the builder's RequestMethod to the matching executor. GET variants fold params into the
     * URL through appendMapParameter, while POST variants pass params separately. If an executor
     * returns a null disposable, !! throws NullPointerException and fails the flow.
     */
    private suspend fun ProducerScope<Either<NetException, AchievementEntity?>>.achievementListFlow(builder: NetRequestBuilder<AchievementEntity>) {
        val callback = AchievementListCallback(builder, this)
        val disposable = when (builder.method) {
            RequestMethod.GET -> getNetwork().executeGet(
                builder.params.appendMapParameter(
                    builder.url,
                ),
                callback,
            )

            RequestMethod.GET_NO_RULE -> getNetwork()
                .executeGetNoRule(builder.url, callback)

            RequestMethod.POST -> getNetwork().executePost(
                builder.url,
                builder.params,
                callback,
            )

            RequestMethod.POST_ASYNC -> getNetwork().executePostAsync(
                builder.url,
                builder.params,
                callback,
            )

            RequestMethod.ZIP -> getNetwork().executePostZip(
                builder.url,
                builder.params.appendMapParameter(),
                callback,
            )

            RequestMethod.UPLOAD_MULTI -> getNetwork()
                .executePostUpLoad(builder.url, builder.filePaths, callback)

            RequestMethod.UPLOAD_FILE_WITH_PARAMS -> getNetwork()
                .executePostUpLoadFileAndParames(
                    builder.url,
                    builder.file,
                    builder.params,
                    callback,
                )

            RequestMethod.UPLOAD -> getNetwork()
                .executeUpload(builder.url, builder.file, callback)

            // A non-empty param map becomes the JSON body. With empty params, the prebuilt
            // builder.requestBody is sent instead.
            RequestMethod.POST_JSON -> when (builder.params.isNotEmpty()) {
                true -> getNetwork().executePostAllRaw(
                    builder.url,
                    builder.params,
                    callback,
                )

                else -> getNetwork().executePostAllRaw(
                    builder.url,
                    builder.requestBody,
                    callback,
                )
            }

            // GET_JSON appends params to the URL and also passes them to the executor.
            RequestMethod.GET_JSON -> getNetwork().executeGetAllRaw(
                builder.params.appendMapParameter(
                    builder.url,
                ),
                builder.params,
                callback,
            )

            RequestMethod.POST_JSON_SYNC -> getNetwork().executePostAllRawSync(
                builder.url,
                builder.params,
                callback,
            )
        }!!
        // Suspends the producer until the callback closes the channel or the collector cancels; in
        // both cases the in-flight request is disposed.
        awaitClose { disposable.dispose() }
    }

    /**
     * Same dispatch table as achievementListFlow, wired to AnalysisCallback, so its results are
     * typed as AnalysisBean.
     */
    private suspend fun ProducerScope<Either<NetException, AnalysisBean?>>.analysisFlow(builder: NetRequestBuilder<AnalysisBean>) {
        val callback = AnalysisCallback(builder, this)
        val disposable = when (builder.method) {
            RequestMethod.GET -> getNetwork().executeGet(
                builder.params.appendMapParameter(
                    builder.url,
                ),
                callback,
            )

            RequestMethod.GET_NO_RULE -> getNetwork()
                .executeGetNoRule(builder.url, callback)

            RequestMethod.POST -> getNetwork().executePost(
                builder.url,
                builder.params,
                callback,
            )

            RequestMethod.POST_ASYNC -> getNetwork().executePostAsync(
                builder.url,
                builder.params,
                callback,
            )

            RequestMethod.ZIP -> getNetwork().executePostZip(
                builder.url,
                builder.params.appendMapParameter(),
                callback,
            )

            RequestMethod.UPLOAD_MULTI -> getNetwork()
                .executePostUpLoad(builder.url, builder.filePaths, callback)

            RequestMethod.UPLOAD_FILE_WITH_PARAMS -> getNetwork()
                .executePostUpLoadFileAndParames(
                    builder.url,
                    builder.file,
                    builder.params,
                    callback,
                )

            RequestMethod.UPLOAD -> getNetwork()
                .executeUpload(builder.url, builder.file, callback)

            RequestMethod.POST_JSON -> when (builder.params.isNotEmpty()) {
                true -> getNetwork().executePostAllRaw(
                    builder.url,
                    builder.params,
                    callback,
                )

                else -> getNetwork().executePostAllRaw(
                    builder.url,
                    builder.requestBody,
                    callback,
                )
            }

            RequestMethod.GET_JSON -> getNetwork().executeGetAllRaw(
                builder.params.appendMapParameter(
                    builder.url,
                ),
                builder.params,
                callback,
            )

            RequestMethod.POST_JSON_SYNC -> getNetwork().executePostAllRawSync(
                builder.url,
                builder.params,
                callback,
            )
        }!!
        awaitClose { disposable.dispose() }
    }

    /** The viewer's detail (GET /api/cam/crm/get-viewer) for the viewer of that site and model. */
    fun getViewerInfo(viewerName: String, pf: String, modelName: String) = callbackFlow {
        // The flow's element type, Result<ViewerDetailBean?>, is inferred from viewerInfoFlow's
        // receiver. requestParams runs inside apply, so the configured builder itself is passed
        // on. Since the method is GET, the three params end up in the query string through the GET
        // branch.
        viewerInfoFlow(NetRequestBuilder<ViewerDetailBean>().method(RequestMethod.GET).url(appendServer(NetConfig.GET_VIEWER)).apply {
            requestParams("viewerName" to viewerName, "pf" to pf, "modelName" to modelName)
        })
    }

    /**
     * Same dispatch and disposal as achievementListFlow, but it sends Result values through
     * ViewerInfoCallback.
     */
    private suspend fun ProducerScope<Result<ViewerDetailBean?>>.viewerInfoFlow(builder: NetRequestBuilder<ViewerDetailBean>) {
        val callback = ViewerInfoCallback(builder, this)
        val disposable = when (builder.method) {
            RequestMethod.GET -> getNetwork().executeGet(
                builder.params.appendMapParameter(
                    builder.url,
                ),
                callback,
            )

            RequestMethod.GET_NO_RULE -> getNetwork()
                .executeGetNoRule(builder.url, callback)

            RequestMethod.POST -> getNetwork().executePost(
                builder.url,
                builder.params,
                callback,
            )

            RequestMethod.POST_ASYNC -> getNetwork().executePostAsync(
                builder.url,
                builder.params,
                callback,
            )

            RequestMethod.ZIP -> getNetwork().executePostZip(
                builder.url,
                builder.params.appendMapParameter(),
                callback,
            )

            RequestMethod.UPLOAD_MULTI -> getNetwork()
                .executePostUpLoad(builder.url, builder.filePaths, callback)

            RequestMethod.UPLOAD_FILE_WITH_PARAMS -> getNetwork()
                .executePostUpLoadFileAndParames(
                    builder.url,
                    builder.file,
                    builder.params,
                    callback,
                )

            RequestMethod.UPLOAD -> getNetwork()
                .executeUpload(builder.url, builder.file, callback)

            RequestMethod.POST_JSON -> when (builder.params.isNotEmpty()) {
                true -> getNetwork().executePostAllRaw(
                    builder.url,
                    builder.params,
                    callback,
                )

                else -> getNetwork().executePostAllRaw(
                    builder.url,
                    builder.requestBody,
                    callback,
                )
            }

            RequestMethod.GET_JSON -> getNetwork().executeGetAllRaw(
                builder.params.appendMapParameter(
                    builder.url,
                ),
                builder.params,
                callback,
            )

            RequestMethod.POST_JSON_SYNC -> getNetwork().executePostAllRawSync(
                builder.url,
                builder.params,
                callback,
            )
        }!!
        awaitClose { disposable.dispose() }
    }

    /**
     * Used as the BodyRequest init for saving. A null jsonBody sets the body to null, and a
     * non-null one is sent with the JSON media type.
     */
    private class JsonBodyInit(private val jsonBody: String?) : Function1<BodyRequest, Unit> {
        override fun invoke(request: BodyRequest) {
            request.body = jsonBody?.toRequestBody(MediaConst.JSON)
        }
    }

    /**
     * Starts a drake Net GET that decodes the body as a String and suspends until it arrives.
     */
    private suspend inline fun CoroutineScope.getString(
        url: String,
        tag: Any?,
        noinline init: (UrlRequest.() -> Unit)?,
    ): String = Get<String>(url, tag, init).await()

    /**
     * POST counterpart of getString, with the init applied to a BodyRequest so a body can be
     * attached.
     */
    private suspend inline fun CoroutineScope.postString(
        url: String,
        tag: Any?,
        noinline init: (BodyRequest.() -> Unit)?,
    ): String = Post<String>(url, tag, init).await()

    /**
     * The tag is set inside each request's init, and only the matching urlRequest or bodyRequest
     * hook is invoked. Exceptions thrown while awaiting the string escape the producer and fail
     * the flow.
     */
    private suspend fun ProducerScope<Either<NetException, Any?>>.achievementSaveFlow(
        method: Method,
        url: String,
        tag: Any,
        urlRequest: ((UrlRequest) -> Unit)?,
        bodyRequest: ((BodyRequest) -> Unit)?,
    ) {
        // Method values that carry a body go through postString, and the others go through
        // getString. The when lists every Method value, so it needs no else branch.
        val jsonStr: String = when (method) {
            Method.POST, Method.DELETE, Method.PUT, Method.PATCH -> {
                postString(
                    url,
                    null,
                    init = {
                        tag(tag)
                        bodyRequest?.invoke(this)
                    },
                )
            }

            Method.GET, Method.HEAD, Method.OPTIONS, Method.TRACE -> {
                getString(
                    url,
                    null,
                    init = {
                        tag(tag)
                        urlRequest?.invoke(this)
                    },
                )
            }
        }
        // Parse the raw body; a malformed body is treated like a missing response
        val baseResponse = try {
            // The anonymous TypeToken subclass keeps BaseResponse<Any> at runtime. Gson then
            // decodes data as its default for Any, for example LinkedTreeMap for objects and
            // Double for numbers. An empty body makes Gson return null, which takes the null
            // branch below.
            JSONUtils.getGson().fromJson<BaseResponse<Any>>(
                jsonStr,
                object : TypeToken<BaseResponse<Any>>() {}.type,
            )
        } catch (e: JsonSyntaxException) {
            RequestHelpers.warn("数据解析异常: ", e.message, "JSONUtils")
            null
        }
        // Both an unparseable body and an empty one end up as the generic "Unknown error" failure.
        when (baseResponse) {
            null -> {
                RequestHelpers.sendFailure(
                    NetException(
                        ComponentNetException.LOCAL_UN_DEFINE_ERROR,
                        "Unknown error",
                    ),
                    this,
                )
            }

            else -> {
                // The code is compared as a string. For example, "0" sends Right(data) and closes
                // the flow, while "1001" sends a Left built from the server's code and message.
                when (baseResponse.code) {
                    "0" -> {
                        trySendBlocking(baseResponse.data.right())
                        close()
                    }

                    else -> {
                        RequestHelpers.sendFailure(
                            NetException(
                                baseResponse.code,
                                baseResponse.message,
                            ),
                            this,
                        )
                    }
                }
            }
        }
        // callbackFlow requires the block to suspend here until the channel is closed. Otherwise
        // returning from the block throws IllegalStateException. No cleanup is registered because
        // the request has already finished.
        awaitClose()
    }
}
