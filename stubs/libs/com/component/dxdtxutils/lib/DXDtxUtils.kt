// Stands in for the maker's native string-protection library (com.component.dxdtxutils), which can't
// be had. It encrypts and decrypts the app's own values at rest (the remembered password) with AES-GCM
// under a random key kept in this install's private preferences. It holds none of the library's keys,
// so the strings the first commit ships encrypted don't decrypt here (decrypt answers null).
package com.component.dxdtxutils.lib

import android.content.Context
import android.util.Base64
import com.component.dxutilcode.lib.utils.Utils
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

object DXDtxUtils {
    private const val IV_SIZE = 12

    private val key: SecretKeySpec by lazy {
        val prefs = Utils.getApp().getSharedPreferences("dxdtx", Context.MODE_PRIVATE)
        val stored = prefs.getString("key", null)
        val bytes = if (stored != null) Base64.decode(stored, Base64.NO_WRAP) else ByteArray(16).also {
            SecureRandom().nextBytes(it)
            prefs.edit().putString("key", Base64.encodeToString(it, Base64.NO_WRAP)).apply()
        }
        SecretKeySpec(bytes, "AES")
    }

    @JvmStatic
    fun encrypt(text: String): String? = runCatching {
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding").apply { init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv)) }
        Base64.encodeToString(iv + cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
    }.getOrNull()

    @JvmStatic
    fun decrypt(text: String): String? = runCatching {
        val data = Base64.decode(text, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding").apply {
            init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, data, 0, IV_SIZE))
        }
        String(cipher.doFinal(data, IV_SIZE, data.size - IV_SIZE))
    }.getOrNull()

    /** The same as encrypt (the home screen logs it). */
    @JvmStatic
    fun b(text: String): String? = encrypt(text)
}
