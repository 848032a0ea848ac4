// Stands in for the maker's native string-protection library (com.component.dxdtxutils), which can't
// be had. It encrypts and decrypts the app's own values at rest (the remembered password) through the
// app's AESUtil under this install's local key. It holds none of the library's keys, so the strings
// the first commit ships encrypted don't decrypt here (decrypt answers "").
package com.component.dxdtxutils.lib

import com.cylalia.buzzee.wear_data.utils.AESUtil

object DXDtxUtils {
    @JvmStatic
    fun encrypt(text: String): String? = AESUtil.encryptLocal(text)

    @JvmStatic
    fun decrypt(text: String): String? = AESUtil.decryptLocal(text)

    /** The same as encrypt (the home screen logs it). */
    @JvmStatic
    fun b(text: String): String? = encrypt(text)
}
