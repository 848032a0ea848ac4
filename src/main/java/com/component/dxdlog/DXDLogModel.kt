/*
 * Wraps the token request so that DXDLogImp gets a single callback: the token on success, or null
 * with a message from the server or from the exception.
 */
package com.component.dxdlog

import com.component.dxdlog.bean.SessionToken
import com.component.dxdlog.bean.SessionTokenResponse
import com.component.dxhttp.NetException
import com.component.dxhttp.NetworkUtil
import com.component.dxhttp.callback.ResponseCallback

/** Asks the token host for an S3 upload token (POST /api/common/s3tk with the app code). */
object DXDLogModel {

    /** Hands the token on, or null and the reason. */
    fun getS3Token(host: String, appCode: String, callback: (SessionToken?, String?) -> Unit) {
        // The app code goes both in the JSON body and in the map passed as the third argument to
        // postJson.
        val bean = mapOf("appCode" to appCode)
        NetworkUtil.postJson(host.trimEnd('/') + "/api/common/s3tk", bean, hashMapOf("appCode" to appCode),
            object : ResponseCallback<SessionTokenResponse>() {
                override fun onSuccess(response: SessionTokenResponse) {
                    // A reply that carries no data counts as a failure, reported with the server's
                    // message or a fallback text.
                    if (response.data != null) callback(response.data, null)
                    else callback(null, response.message ?: "get s3 token fail")
                }

                override fun onError(e: NetException) {
                    callback(null, e.message ?: "get s3 token fail")
                }
            })
    }
}
