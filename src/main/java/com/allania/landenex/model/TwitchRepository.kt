/*
 * Wraps Twitch HTTP calls (stream key, OAuth token, token validation, authorization) as cold
 * flows. Each function builds a string request with NetRequestBuilder, runs it through launchIn
 * when the flow is collected, and forwards the outcome as an Either. A successful body is parsed
 * by JSONUtils into the matching bean, which may be null, and a NetException is passed on
 * unchanged. requestToken also stores the received access token in KvUtils under
 * "twitch_access_token" before emitting, so later code can read it. The object holds no state of
 * its own.
 */
package com.allania.landenex.model

import arrow.core.Either
import com.cylalia.base.utils.JSONUtils
import com.cylalia.buzzee.common.mmkv.KvUtils
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.scope.launchIn
import com.cylalia.buzzee.common.utils.TwitchManger
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.user.bean.GrantType
import com.cylalia.buzzee.wear_data.user.bean.ResponseType
import com.cylalia.buzzee.wear_data.user.bean.StreamKeyBean
import com.cylalia.buzzee.wear_data.user.bean.TokenBean
import com.cylalia.buzzee.wear_data.user.bean.ValidateBean
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow

object TwitchRepository {

    /**
     * 获取twitch直播Keyword
     */
    fun getStreamsKey(broadcasterId: String?) = callbackFlow<Either<NetException, StreamKeyBean?>> {
        // The request is built and started only when the flow is collected, so each collection
        // sends a new request.
        NetRequestBuilder<String>().apply {
            method(RequestMethod.GET)
            // A null broadcasterId is formatted by %s as the text "null" in the query string.
            url(String.format("/helix/streams/key?broadcaster_id=%s", broadcasterId))
        }.stringBuild().launchIn {
            if (it is Either.Right) {
                trySendBlocking(
                    Either.Right(
                        JSONUtils.fromJson<StreamKeyBean>(it.value)
                    )
                )
            }
            if (it is Either.Left) {
                trySendBlocking(Either.Left(it.value))
            }
        }
        // Keeps the flow open after its single emission until the collector cancels; without it
        // callbackFlow throws, because its block would return without waiting for the callback.
        awaitClose()
    }

    /**
     * 获取Token
     * @param code 授权码
     * @param isReFreshToken 刷新token时需要
     */
    fun requestToken(code: String, isReFreshToken: Boolean) =
        callbackFlow<Either<NetException, TokenBean?>> {
            NetRequestBuilder<String>().apply {
                method(RequestMethod.POST)
                url("/oauth2/token")
                // The one code argument carries either an authorization code or a refresh token.
                // isReFreshToken picks both the grant_type and the parameter name: true sends the
                // refresh grant type with refresh_token=code, and false sends the
                // authorization-code grant type with code=code.
                requestParams(
                    "client_id" to "YOUR_TWITCH_CLIENT_ID",
                    "client_secret" to "YOUR_TWITCH_CLIENT_SECRET",
                    "grant_type" to if (isReFreshToken) GrantType.REFRESH_TOKEN.type else GrantType.AUTHORIZATION_CODE.type,
                    (if (isReFreshToken) "refresh_token" else "code") to code,
                    "redirect_uri" to "http://localhost"
                )
            }.stringBuild().launchIn {
                if (it is Either.Right) {
                    val bean = JSONUtils.fromJson<TokenBean>(it.value)
                    bean?.apply {
                        // The token is saved before emitting, so a collector reacting to the
                        // emission already finds it stored. A null parse result skips the save but
                        // is still emitted as Right(null).
                        KvUtils.putValueQuiet(this.access_token, "twitch_access_token")
                    }
                    trySendBlocking(
                        Either.Right(
                            bean
                        )
                    )
                }
                if (it is Either.Left) {
                    trySendBlocking(Either.Left(it.value))
                }
            }
            awaitClose()
        }

    /**
     * 验证当前的token是否有效
     */
    fun validateToken() = callbackFlow<Either<NetException, ValidateBean?>> {
        NetRequestBuilder<String>().apply {
            method(RequestMethod.GET)
            url("/oauth2/validate")
        }.stringBuild().launchIn {
            if (it is Either.Right) {
                trySendBlocking(
                    Either.Right(
                        JSONUtils.fromJson<ValidateBean>(it.value)
                    )
                )
            }
            if (it is Either.Left) {
                trySendBlocking(Either.Left(it.value))
            }
        }
        awaitClose()
    }

    /**
     * 请求Twitch授权
     */
    private fun authorize() = callbackFlow<Either<NetException, Any>> {
        NetRequestBuilder<String>().apply {
            method(RequestMethod.POST)
            url("/oauth2/authorize")
            // The scope entry holds two scopes separated by a space in a single string.
            requestParams(
                "client_id" to "YOUR_TWITCH_CLIENT_ID",
                "force_verify" to false,
                "response_type" to ResponseType.CODE.type,
                "redirect_uri" to "http://localhost",
                "scope" to "user:read:broadcast channel:read:stream_key",
                "state" to TwitchManger.generateState() //用于防止跨站点请求伪造
            )
        }.stringBuild().launchIn {
            if (it is Either.Right) {
                // The response body is emitted as the raw string, with no JSON parsing.
                trySendBlocking(Either.Right(it.value))
            }
            if (it is Either.Left) {
                trySendBlocking(Either.Left(it.value))
            }
        }
        awaitClose()
    }
}
