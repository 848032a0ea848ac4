/*
 * Creates the callback that forwards a request's lifecycle to its builder and turns its results
 * into channel values. On success the data is re-read from JSON into an option list and sent as
 * Right. On error a Left is sent, with a fallback exception when none is given. Completion and
 * error both close the channel.
 */
package com.allania.landenex.ui.feedback

import com.cylalia.base.utils.JSONUtils
import com.cylalia.buzzee.common.ktx.toJson
import arrow.core.Either
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common_bean.callback.ResponseCallback
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.app.bean.FeedbackOption
import com.cylalia.buzzee.wear_data.user.bean.BaseApiResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

@Suppress("FunctionName")
fun <T> FeedbackOptionsResponseCallback(
    builder: NetRequestBuilder<T>,
    scope: ProducerScope<Either<NetException, List<FeedbackOption>>>
) =
    object : ResponseCallback<Any?>() {
        override fun onCompleted() {
            super.onCompleted()
            builder.onCompleted()
            scope.close()
        }

        override fun onError(e: NetException?) {
            builder.onError(e)
            // A null exception is replaced by a local undefined-error NetException, so the
            // collector still gets a Left and clears the options.
            scope.trySendBlocking(
                (e?.let { Either.Left(it) })
                    ?: Either.Left(NetException(com.component.dxhttp.NetException.LOCAL_UN_DEFINE_ERROR, "Unknown error"))
            )
            // Closing ends awaitClose in executeFeedbackRequest, which then disposes the request.
            scope.close()
        }

        override fun onProgress(l: Long, l1: Long) {
            builder.onProgress(l, l1)
        }

        override fun onStart() {
            builder.onStart()
        }

        @Suppress("UNCHECKED_CAST")
        override fun onSuccess(o: Any?) {
            (o as BaseApiResponse<*>?).let {
                // A null response reaches builder.onSuccess as null.
                builder.onSuccess(it)
                // The data arrives as plain JSON values and is read as options here. A response with
                // null data is sent as Right(null) through an unchecked cast, not as a Left.
                scope.trySendBlocking(
                    (it?.data?.let { data -> Either.Right(JSONUtils.fromJson<List<FeedbackOption>>(data.toJson())) } ?: Either.Right(null))
                        as Either<NetException, List<FeedbackOption>>
                )
            }
        }
    }
