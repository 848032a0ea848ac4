/*
 * Checks the crypto helpers that sign-in relies on, outside any screen. Each test calls prepare
 * first, so RSAUtils has the public key from the app config. The first test round-trips a password
 * through the backend's private key. The second decrypts a request signature and recomputes its
 * MD5 over a fixed prefix, the app version and the joined values.
 */
package com.allania.landenex.login

import com.allania.landenex.login.LoginBackend.backend
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.utils.RSAUtils
import com.cylalia.buzzee.common.utils.TokenUtils
import com.cylalia.buzzee.wear_data.utils.AESUtil
import com.landenex.StartApp
import java.security.MessageDigest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules under sign-in: the password goes RSA-encrypted under the app config's key, and a request is signed with its values. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class LoginRulesTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() = LoginBackend.start()
        @JvmStatic @AfterClass fun stopBackend() = LoginBackend.stop()
    }

    @Test
    fun thePasswordIsSentEncryptedUnderTheConfigsKey() {
        LoginBackend.prepare()
        val sent = RSAUtils.encrypt("secret123")
        assertNotEquals("secret123", sent)
        assertNotEquals(sent, RSAUtils.encrypt("secret123")) // padded afresh each time
        assertEquals("secret123", backend.passwordKey.decodePassword(sent))
    }

    @Test
    fun theSignatureIsTheMd5OfTheSignedValuesWithTheTime() {
        LoginBackend.prepare()
        // TokenUtils.sign returns AES-encrypted text. Decrypting it with this key and IV yields an
        // MD5 hex and a millisecond timestamp, joined by -#-.
        val signed = AESUtil.decrypt(TokenUtils.sign("host@example.com", "cipher"), "YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY")
        // Destructuring takes the first two parts. A result without the separator would throw
        // IndexOutOfBoundsException.
        val (md5, time) = signed.split("-#-")
        val text = "landenex-android-#-" + WearUtil.appVersion + "-#-host@example.com##cipher"
        // Each digest byte becomes two lowercase hex digits, 32 characters in all. The signature
        // side is lowercased to match.
        val expected = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
        assertEquals(expected, md5.lowercase())
        // The timestamp must be no later than now and at most 60 s old.
        assertTrue(System.currentTimeMillis() - time.toLong() in 0..60_000)
    }
}
