// Local backend (test support, not part of the app): the encodings the server side of the app's
// protocol needs. RSA: the app encrypts the reversed password with the modulus/exponent it is
// given (hex of the signed big-endian integers); this server makes its own key pair and decrypts.
// AES: CBC with PKCS#5 padding, text as Base64, key and IV the UTF-8 bytes of 16-character
// strings (as the app's AESUtil.encrypt(text, key, iv) calls pass them).
package backend

import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.interfaces.RSAPrivateKey
import java.security.interfaces.RSAPublicKey
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object Crypto {
    private val random = SecureRandom()
    private const val ALPHANUM = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

    fun randomString(length: Int): String =
        (1..length).map { ALPHANUM[random.nextInt(ALPHANUM.length)] }.joinToString("")

    fun aesEncrypt(plain: String, key: String, iv: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key16(key), "AES"), IvParameterSpec(key16(iv)))
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.toByteArray(Charsets.UTF_8)))
    }

    /** Null when the text is not this encoding under this key. */
    fun aesDecrypt(text: String, key: String, iv: String): String? = runCatching {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key16(key), "AES"), IvParameterSpec(key16(iv)))
        String(cipher.doFinal(Base64.getDecoder().decode(text.trim())), Charsets.UTF_8)
    }.getOrNull()

    private fun key16(s: String): ByteArray = s.toByteArray(Charsets.UTF_8).copyOf(16)

    /** The password key pair of one server run. */
    class PasswordKey {
        private val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(1024, random) }.generateKeyPair()
        private val pub = pair.public as RSAPublicKey
        private val priv = pair.private as RSAPrivateKey

        /** Hex of the modulus as the app parses it (BigInteger of the signed bytes). */
        val modulusHex: String = hex(pub.modulus.toByteArray())
        val exponentHex: String = hex(pub.publicExponent.toByteArray())

        /**
         * The clear password from what the app sent: RSA over the reversed password, as hex or
         * Base64, with PKCS#1 padding or none; text that is neither is taken as clear text.
         */
        fun decodePassword(sent: String?): String {
            if (sent.isNullOrEmpty()) return ""
            val cipherBytes = unhex(sent) ?: runCatching { Base64.getDecoder().decode(sent) }.getOrNull()
                ?: return sent
            val c = BigInteger(1, cipherBytes)
            if (c >= priv.modulus) return sent
            var m = c.modPow(priv.privateExponent, priv.modulus).toByteArray()
            // strip PKCS#1 v1.5 type 2 padding (00 02 ... 00) or the zeros of an unpadded block
            m = m.dropWhile { it == 0.toByte() }.toByteArray()
            if (m.isNotEmpty() && m[0] == 2.toByte()) {
                val sep = m.indexOfFirst { it == 0.toByte() }
                if (sep > 0) m = m.copyOfRange(sep + 1, m.size)
            }
            val text = String(m, Charsets.UTF_8)
            return if (text.isEmpty() || text.any { it.isISOControl() }) sent else text.reversed()
        }
    }

    fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02X".format(it) }

    private fun unhex(s: String): ByteArray? {
        if (s.length % 2 != 0 || s.length < 32 || !s.all { it.isDigit() || it.lowercaseChar() in 'a'..'f' }) return null
        return ByteArray(s.length / 2) { s.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    }
}
