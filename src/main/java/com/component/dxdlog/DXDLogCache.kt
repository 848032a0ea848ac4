/*
 * Stores and reads the upload token that DXDLogImp reuses between uploads, serialised with Gson
 * into shared preferences.
 */
package com.component.dxdlog

import com.component.dxdlog.bean.SessionToken
import com.component.dxutilcode.lib.utils.GsonUtils
import com.component.dxutilcode.lib.utils.SPUtils

/** Keeps the last S3 token, as JSON under the SP key sp_key_amazon_s3_token_response. */
object DXDLogCache {
    private const val KEY_TOKEN = "sp_key_amazon_s3_token_response"

    /** The cached token; none when the value is missing or empty. */
    fun getToken(): SessionToken? {
        val json = SPUtils.getInstance("").sp.getString(KEY_TOKEN, null)
        return if (json.isNullOrEmpty()) null else GsonUtils.getGson().fromJson(json, SessionToken::class.java)
    }

    fun saveToken(token: SessionToken) {
        // apply writes asynchronously, so a getToken right after sees the new value from memory
        // while the disk write may still be pending.
        SPUtils.getInstance("").sp.edit().putString(KEY_TOKEN, GsonUtils.toJson(token)).apply()
    }
}
