/*
 * Collects a request's method, url, parameters, body, files and event lambdas, then starts the
 * call through getNetwork(), choosing one network method per RequestMethod. build, eitherBuild and
 * stringBuild turn the callback-based call into a callbackFlow. The flow emits a value on success
 * or error, closes on completion or error, and disposes the request's Disposable when it closes or
 * its collector cancels. executeRequest hands back the Disposable and leaves the events to the
 * caller's own callback. Set method and url before any build or execute call, because both are
 * lateinit and are read first.
 */
package com.cylalia.buzzee.common.network

import arrow.core.Either
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse
import io.reactivex.disposables.Disposable
import java.io.File
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Only the fluent setters use the class's T, as their return type. build, eitherBuild and
 * executeRequest each declare their own T, which shadows it, so the result type comes from each
 * call site.
 */
class NetRequestBuilder<T>() {
    /** A builder with its method and url already set. */
    constructor(method: RequestMethod, url: String) : this() {
        // Goes through the fluent setters, so this leaves the same state as calling method() and
        // then url() on a no-argument builder.
        method(method)
        url(url)
    }

    /**
     * create fixes the builder's type parameter to Any?, which changes only what the setters
     * return.
     */
    companion object {
        /** A builder with its method and url already set. */
        fun create(method: RequestMethod, url: String): NetRequestBuilder<Any?> = NetRequestBuilder(method, url)
    }

    /**
     * Every dispatch reads url, so it must be set before use or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var url: String
    /**
     * Read first by every when-dispatch, so it must be set before any build or execute call.
     */
    lateinit var method: RequestMethod
    /**
     * Sent only by POST_JSON, and only when params is empty.
     */
    var requestBody: Any? = null
    /**
     * Read only by UPLOAD_MULTI.
     */
    var filePaths: List<String>? = null
    /**
     * Read by UPLOAD and UPLOAD_FILE_WITH_PARAMS.
     */
    var file: File? = null

    // Callbacks
    var onStart: () -> Unit = {}
    /**
     * The flow-building methods pass the whole BaseApiResponse here, or the raw String in
     * stringBuild, not the unwrapped data, so the parameter is typed Any?.
     */
    var onSuccess: (data: Any?) -> Unit = {}
    /**
     * May receive null: build and the either builders pass the callback's exception through
     * unchanged.
     */
    var onError: (NetException?) -> Unit = {}
    var onCompleted: () -> Unit = {}
    /**
     * Receives the uploaded and total sizes exactly as the network callback reports them.
     */
    var onProgress: (uploadSize: Long, fileSize: Long) -> Unit = { _, _ -> }

    // Request parameters
    var params = mutableMapOf<String, Any?>()

    fun method(method: RequestMethod): NetRequestBuilder<T> {
        this.method = method
        return this
    }

    fun url(url: String): NetRequestBuilder<T> {
        this.url = url
        return this
    }

    fun requestBody(requestBody: Any?): NetRequestBuilder<T> {
        this.requestBody = requestBody
        return this
    }

    fun requestFilePaths(filePaths: List<String>): NetRequestBuilder<T> {
        this.filePaths = filePaths
        return this
    }

    /**
     * Returns Unit, so it ends a setter chain. putAll replaces existing keys, and within one call
     * a repeated key keeps its last pair, e.g. ("a" to 1, "a" to 2) leaves a = 2.
     */
    fun requestParams(vararg pairs: Pair<String, Any?>) {
        params.putAll(pairs)
    }

    /**
     * Passing null clears a file set earlier.
     */
    fun file(file: File?): NetRequestBuilder<T> {
        this.file = file
        return this
    }


    fun onStart(onStart: () -> Unit): NetRequestBuilder<T> {
        this.onStart = onStart
        return this
    }

    fun onSuccess(onSuccess: (data: Any?) -> Unit): NetRequestBuilder<T> {
        this.onSuccess = onSuccess
        return this
    }

    fun onError(onError: (NetException?) -> Unit): NetRequestBuilder<T> {
        this.onError = onError
        return this
    }

    fun onCompleted(onCompleted: () -> Unit): NetRequestBuilder<T> {
        this.onCompleted = onCompleted
        return this
    }

    fun onProgress(onProgress: (uploadSize: Long, fileSize: Long) -> Unit): NetRequestBuilder<T> {
        this.onProgress = onProgress
        return this
    }

    /**
     * Emits Result values: a success holds data?.data, and a failure wraps the NetException.
     * Because of the unchecked cast, a null response or null data is emitted as
     * Result.success(null) whatever T is. The flow ends when onCompleted or onError calls close().
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> build(): Flow<Result<T>> = callbackFlow {
        // Each override forwards its event to the matching builder lambda, so those lambdas run
        // alongside the flow emissions.
        val callback = object : ResponseCallback<BaseApiResponse<T>>() {
            override fun onStart() {
                this@NetRequestBuilder.onStart()
            }

            override fun onSuccess(data: BaseApiResponse<T>?) {
                this@NetRequestBuilder.onSuccess(data)
                // trySendBlocking blocks the network callback's thread while the channel buffer is
                // full, rather than dropping the value. Its result is ignored, so a send after the
                // channel closed is lost without notice.
                trySendBlocking(Result.success(data?.data) as Result<T>)
            }

            override fun onError(e: NetException?) {
                // The failure is emitted before close(), so collectors see it as a value;
                // close() then ends the flow normally, so the failure is only delivered as
                // that value.
                trySendBlocking(Result.failure( Throwable(e?.message, e)))
                this@NetRequestBuilder.onError(e)
                // Close the flow when an error occurs
                close()
            }

            override fun onCompleted() {
                // If onError already closed the channel, the close() below returns false and
                // changes nothing.
                super.onCompleted()
                this@NetRequestBuilder.onCompleted()
                // Close the flow when the request is completed
                close()
            }

            override fun onProgress(uploadSize: Long, fileSize: Long) {
                this@NetRequestBuilder.onProgress(uploadSize, fileSize)
            }
        }

        // For GET and GET_JSON, the url is first passed through params.appendMapParameter.
        // GET_JSON also sends params, while GET_NO_RULE ignores them. ZIP sends
        // params.appendMapParameter() without the url. If the chosen call returns null, the !!
        // after the when throws NullPointerException inside the flow.
        val disposable = when (method) {
            RequestMethod.GET -> {
                getNetwork().executeGet(params.appendMapParameter(url), callback)
            }
            RequestMethod.GET_JSON -> {
                getNetwork().executeGetAllRaw(params.appendMapParameter(url), params, callback)
            }
            RequestMethod.GET_NO_RULE -> {
                getNetwork().executeGetNoRule(url, callback)
            }
            RequestMethod.POST -> {
                getNetwork().executePost(url, params, callback)
            }
            RequestMethod.POST_ASYNC -> {
                getNetwork().executePostAsync(url, params, callback)
            }
            RequestMethod.POST_JSON -> {
                // params takes precedence: with params empty and a requestBody set, the body is
                // sent; with any entry in params, requestBody is ignored.
                if (params.isNotEmpty()) {
                    getNetwork().executePostAllRaw(url, params, callback)
                } else {
                    getNetwork().executePostAllRaw(url, requestBody, callback)
                }
            }
            RequestMethod.POST_JSON_SYNC -> {
                getNetwork().executePostAllRawSync(url, params, callback)
            }
            RequestMethod.UPLOAD -> {
                getNetwork().executeUpload(url, file, callback)
            }
            RequestMethod.UPLOAD_FILE_WITH_PARAMS -> {
                getNetwork().executePostUpLoadFileAndParames(url, file, params, callback)
            }
            RequestMethod.UPLOAD_MULTI -> {
                getNetwork().executePostUpLoad(url, filePaths, callback)
            }
            RequestMethod.ZIP -> {
                getNetwork().executePostZip(url, params.appendMapParameter(), callback)
            }
        }!!

        // callbackFlow requires awaitClose, otherwise it throws IllegalStateException when the
        // block returns. It suspends the producer until close() or collector cancellation, then
        // disposes the request so it is not left running.
        awaitClose {
            disposable.dispose()
        }
    }

    /**
     * Emits Either values, Right with data?.data on success and Left on error, so collectors can
     * read failures without a Result. A null response or null data gives Right(null) through the
     * unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> eitherBuild(): Flow<Either<NetException, T>> = callbackFlow {
        val callback = object : ResponseCallback<BaseApiResponse<T>>() {
            override fun onStart() {
                this@NetRequestBuilder.onStart()
            }

            override fun onSuccess(data: BaseApiResponse<T>?) {
                this@NetRequestBuilder.onSuccess(data)
                // Wrap the successful result in Either.Right
                val rightValue = data?.data
                trySendBlocking(Either.Right(rightValue) as Either<NetException, T>)
            }

            override fun onError(e: NetException?) {
                this@NetRequestBuilder.onError(e)
                // Wrap the error in Either.Left
                val errorValue = e ?: NetException(com.component.dxhttp.NetException.LOCAL_UN_DEFINE_ERROR, "Unknown error")
                trySendBlocking(Either.Left(errorValue))
                // Close the flow when an error occurs
                close()
            }

            override fun onCompleted() {
                super.onCompleted()
                this@NetRequestBuilder.onCompleted()
                // Close the flow when the request is completed
                close()
            }

            override fun onProgress(uploadSize: Long, fileSize: Long) {
                this@NetRequestBuilder.onProgress(uploadSize, fileSize)
            }
        }

        // Uses the same RequestMethod-to-network mapping as build, including the POST_JSON choice
        // between params and requestBody.
        val disposable = when (method) {
            RequestMethod.GET -> {
                getNetwork().executeGet(params.appendMapParameter(url), callback)
            }
            RequestMethod.GET_JSON -> {
                getNetwork().executeGetAllRaw(params.appendMapParameter(url), params, callback)
            }
            RequestMethod.GET_NO_RULE -> {
                getNetwork().executeGetNoRule(url, callback)
            }
            RequestMethod.POST -> {
                getNetwork().executePost(url, params, callback)
            }
            RequestMethod.POST_ASYNC -> {
                getNetwork().executePostAsync(url, params, callback)
            }
            RequestMethod.POST_JSON -> {
                if (params.isNotEmpty()) {
                    getNetwork().executePostAllRaw(url, params, callback)
                } else {
                    getNetwork().executePostAllRaw(url, requestBody, callback)
                }
            }
            RequestMethod.POST_JSON_SYNC -> {
                getNetwork().executePostAllRawSync(url, params, callback)
            }
            RequestMethod.UPLOAD -> {
                getNetwork().executeUpload(url, file, callback)
            }
            RequestMethod.UPLOAD_FILE_WITH_PARAMS -> {
                getNetwork().executePostUpLoadFileAndParames(url, file, params, callback)
            }
            RequestMethod.UPLOAD_MULTI -> {
                getNetwork().executePostUpLoad(url, filePaths, callback)
            }
            RequestMethod.ZIP -> {
                getNetwork().executePostZip(url, params.appendMapParameter(), callback)
            }
        }!!

        awaitClose {
            disposable.dispose()
        }
    }

    /**
     * The builder's lambdas are not invoked here, because events reach only the given callback.
     * The caller owns the returned Disposable and must dispose it to cancel the request.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> executeRequest(callback: ResponseCallback<BaseApiResponse<T>>): Disposable {
        return when (method) {
            RequestMethod.GET -> {
                getNetwork().executeGet(params.appendMapParameter(url), callback)
            }
            RequestMethod.GET_JSON -> {
                getNetwork().executeGetAllRaw(params.appendMapParameter(url), params, callback)
            }
            RequestMethod.GET_NO_RULE -> {
                getNetwork().executeGetNoRule(url, callback)
            }
            RequestMethod.POST -> {
                getNetwork().executePost(url, params, callback)
            }
            RequestMethod.POST_ASYNC -> {
                getNetwork().executePostAsync(url, params, callback)
            }
            RequestMethod.POST_JSON -> {
                // Non-empty params win over requestBody, as in the flow builders.
                if (params.isNotEmpty()) {
                    getNetwork().executePostAllRaw(url, params, callback)
                } else {
                    getNetwork().executePostAllRaw(url, requestBody, callback)
                }
            }
            RequestMethod.POST_JSON_SYNC -> {
                getNetwork().executePostAllRawSync(url, params, callback)
            }
            RequestMethod.UPLOAD -> {
                getNetwork().executeUpload(url, file, callback)
            }
            RequestMethod.UPLOAD_FILE_WITH_PARAMS -> {
                getNetwork().executePostUpLoadFileAndParames(url, file, params, callback)
            }
            RequestMethod.UPLOAD_MULTI -> {
                getNetwork().executePostUpLoad(url, filePaths, callback)
            }
            RequestMethod.ZIP -> {
                getNetwork().executePostZip(url, params.appendMapParameter(), callback)
            }
        }!!
    }

    /**
     * Executes a network request based on the configured method and emits the raw response string.
     *
     * @return A [Flow] that emits the raw response as [Either.Right] or a [NetException] as [Either.Left] in case of an error.
     */
    @Suppress("UNCHECKED_CAST")
    fun stringBuild(): Flow<Either<NetException, String>> = callbackFlow {
        // Typed to String, so onSuccess receives the raw response text, which is passed both to
        // the builder's onSuccess lambda and to the Right value.
        val callback = object : ResponseCallback<String>() {
            override fun onStart() {
                this@NetRequestBuilder.onStart()
            }

            override fun onSuccess(response: String) {
                this@NetRequestBuilder.onSuccess(response)
                // Wrap the successful result in Either.Right
                trySendBlocking(Either.Right(response))
            }

            override fun onError(e: NetException?) {
                this@NetRequestBuilder.onError(e)
                // Wrap the error in Either.Left
                val errorValue = e ?: NetException(com.component.dxhttp.NetException.LOCAL_UN_DEFINE_ERROR, "Unknown error")
                trySendBlocking(Either.Left(errorValue))
                // Close the flow when an error occurs
                close()
            }

            override fun onCompleted() {
                super.onCompleted()
                this@NetRequestBuilder.onCompleted()
                // Close the flow when the request is completed
                close()
            }

            override fun onProgress(uploadSize: Long, fileSize: Long) {
                this@NetRequestBuilder.onProgress(uploadSize, fileSize)
            }
        }

        // Dispatch goes through executeRequestString rather than an inline when, so POST_JSON
        // follows that method's branches.
        val disposable = executeRequestString(callback)

        // Disposes the request once the flow closes or its collector cancels.
        awaitClose {
            disposable.dispose()
        }
    }

    /**
     * Executes a network request based on the configured method, delivering the raw response string
     * to the given callback.
     *
     * @param callback The callback to handle the response or error.
     * @return A [Disposable] that can be used to cancel the request.
     */
    @Suppress("UNCHECKED_CAST")
    private fun executeRequestString(callback: ResponseCallback<String>): Disposable {
        // Matches the other dispatches except for POST_JSON with empty params, which calls
        // executePostAllBean with requestBody instead of executePostAllRaw.
        return when (method) {
            RequestMethod.GET -> {
                getNetwork().executeGet(params.appendMapParameter(url), callback)
            }
            RequestMethod.GET_JSON -> {
                getNetwork().executeGetAllRaw(params.appendMapParameter(url), params, callback)
            }
            RequestMethod.GET_NO_RULE -> {
                getNetwork().executeGetNoRule(url, callback)
            }
            RequestMethod.POST -> {
                getNetwork().executePost(url, params, callback)
            }
            RequestMethod.POST_ASYNC -> {
                getNetwork().executePostAsync(url, params, callback)
            }
            RequestMethod.POST_JSON -> {
                if (params.isNotEmpty()) {
                    getNetwork().executePostAllRaw(url, params, callback)
                } else {
                    // Reached only when params is empty, so requestBody is the only payload sent.
                    getNetwork().executePostAllBean(url, requestBody, callback)
                }
            }
            RequestMethod.POST_JSON_SYNC -> {
                getNetwork().executePostAllRawSync(url, params, callback)
            }
            RequestMethod.UPLOAD -> {
                getNetwork().executeUpload(url, file, callback)
            }
            RequestMethod.UPLOAD_FILE_WITH_PARAMS -> {
                getNetwork().executePostUpLoadFileAndParames(url, file, params, callback)
            }
            RequestMethod.UPLOAD_MULTI -> {
                getNetwork().executePostUpLoad(url, filePaths, callback)
            }
            RequestMethod.ZIP -> {
                getNetwork().executePostZip(url, params.appendMapParameter(), callback)
            }
        }!!
    }
}
