package com.cylalia.buzzee.common.ktx

import android.util.Base64
import com.component.dxdtxutils.lib.DXDtxUtils
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.utils.AESUtil

/**
 * Empty input, or a null result from decrypt, returns an empty string.
 */
fun String.decryptString(): String {
    var result = ""
    if (isNotEmpty()) {
        DXDtxUtils.decrypt(this)?.let {
            result = it
        }
    }
    return result
}

/**
 * Empty input, or a null result from encrypt, returns an empty string.
 */
fun String.encryptString(): String {
    var result = ""
    if (isNotEmpty()) {
        DXDtxUtils.encrypt(this)?.let {
            result = it
        }
    }
    return result
}

/**
 * Any failure, including key or IV setup, returns an empty string instead of throwing.
 */
fun String.encryptWithLoginKey(): String {
    val result = kotlin.runCatching {
        val crm = WearData.getInstance().userSession?.userLoginBean?.crm
        val plainData = this.toByteArray()
        val key = AESUtil.generateKey(crm?.a ?: "")
        // NO_WRAP keeps the Base64 output on one line, without line breaks.
        Base64.encode(AESUtil.encrypt(plainData, key, AESUtil.generateIV(crm?.b ?: "")), Base64.NO_WRAP)
            .toString(Charsets.UTF_8).trim()
    }.getOrDefault("")
    return result
}

/** The call form the platform and login screens use. */
fun decryptString(text: String): String = text.decryptString()
