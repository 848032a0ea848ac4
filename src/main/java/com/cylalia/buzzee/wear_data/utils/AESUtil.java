/*
 * Wraps javax.crypto AES in CBC mode so callers pass text in and get Base64 text out. generateKey
 * and generateIV turn any text into 16 bytes, and the byte-array encrypt and decrypt do the cipher
 * work. The String versions add UTF-8, Base64 and null on any failure. The service, x/y and email
 * helpers feed those a fixed or a given pair. initAesLocalKey loads or makes the local pair, and
 * encryptLocal and decryptLocal call it first.
 */
package com.cylalia.buzzee.wear_data.utils;

import android.util.Base64;

import com.cylalia.buzzee.common.mmkv.MMKVOwner;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (CBC, PKCS#5 padding, Base64 text) for the app's payloads: with keys given by the caller
 * (socket payloads, the login's x/y pair), with the service key shared with the server, and with
 * a local key made once per install for values the app keeps on the device.
 */
public class AESUtil {
    /**
     * PKCS5 padding always adds 1 to 16 bytes. For example, 5 bytes of text give one 16-byte
     * block, and exactly 16 bytes give 32.
     */
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /** Placeholders of the key pair shared with the server, like the signing key in TokenUtils. */
    private static final String SERVICE_KEY = "YOUR_AES_KEY_16B";
    private static final String SERVICE_IV = "YOUR_AES_IV_16BY";
    /**
     * MMKV keys under which the local key and IV texts persist across launches.
     */
    private static final String LOCAL_KEY_NAME = "aes_local_key";
    private static final String LOCAL_IV_NAME = "aes_local_iv";

    /**
     * Volatile, so a pair written by the synchronized initAesLocalKey is seen by threads that read
     * it without the lock.
     */
    private static volatile String localKey;
    private static volatile String localIv;

    /** 16 key bytes from a text: its UTF-8 bytes, cut or zero-padded to 16. */
    public static byte[] generateKey(String key) {
        // For example, "abc" gives its 3 bytes followed by 13 zero bytes, and a 20-character ASCII
        // text keeps its first 16. Length counts UTF-8 bytes, so non-ASCII characters use up the
        // 16 faster.
        return Arrays.copyOf((key == null ? "" : key).getBytes(StandardCharsets.UTF_8), 16);
    }

    /** 16 IV bytes from a text, made the same way as the key. */
    public static byte[] generateIV(String iv) {
        return generateKey(iv);
    }

    public static byte[] encrypt(byte[] data, byte[] key, byte[] iv) throws Exception {
        // A new Cipher is made on each call, because a Cipher instance carries state between init
        // and doFinal.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }

    public static byte[] decrypt(byte[] data, byte[] key, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        // doFinal throws when the input length isn't a multiple of 16 or the padding doesn't check
        // out, which usually means a wrong key.
        return cipher.doFinal(data);
    }

    /** Base64 of the text encrypted with key and iv; null when it fails. */
    public static String encrypt(String content, String key, String iv) {
        if (content == null) return null;
        try {
            byte[] out = encrypt(content.getBytes(StandardCharsets.UTF_8), generateKey(key), generateIV(iv));
            // NO_WRAP keeps the output on one line, and decrypt decodes with the same flag.
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /** The text of Base64 content decrypted with key and iv; null when it fails. */
    public static String decrypt(String content, String key, String iv) {
        // Null or empty input returns null before any Base64 or cipher work.
        if (content == null || content.isEmpty()) return null;
        try {
            // Bad Base64 throws IllegalArgumentException, which is caught below like a cipher
            // error.
            byte[] out = decrypt(Base64.decode(content, Base64.NO_WRAP), generateKey(key), generateIV(iv));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decryptFromService(String content) {
        return decrypt(content, SERVICE_KEY, SERVICE_IV);
    }

    public static String decryptNewFromService(String content) {
        return decrypt(content, SERVICE_KEY, SERVICE_IV);
    }

    /** Decrypts with the key pair x, y that came with the login; the content itself on failure. */
    public static String decryptXYService(String content, String x, String y) {
        String result = decrypt(content, x, y);
        // Empty content comes back unchanged, since decrypt gives null for it.
        return result == null ? content : result;
    }

    public static String encryptEmail(String email) {
        String result = encrypt(email == null ? "" : email, SERVICE_KEY, SERVICE_IV);
        // A null email is encrypted as empty text, and a failure returns empty text rather than
        // null.
        return result == null ? "" : result;
    }

    /** Loads the install's local key pair, making and storing it the first time. */
    public static synchronized void initAesLocalKey() {
        // Synchronized, so two first calls can't each make a pair and store different ones. Once
        // loaded, the stored pair is not read again.
        if (localKey != null && localIv != null) return;
        String key = MMKVOwner.getMmkv().decodeString(LOCAL_KEY_NAME, null);
        String iv = MMKVOwner.getMmkv().decodeString(LOCAL_IV_NAME, null);
        // A missing or wrong-length stored value replaces both texts. Anything encrypted with the
        // earlier pair then no longer decrypts, and decryptLocal gives empty text for it.
        if (key == null || key.length() != 16 || iv == null || iv.length() != 16) {
            key = randomText();
            iv = randomText();
            MMKVOwner.getMmkv().encode(LOCAL_KEY_NAME, key);
            MMKVOwner.getMmkv().encode(LOCAL_IV_NAME, iv);
        }
        localKey = key;
        localIv = iv;
    }

    public static String encryptLocal(String content) {
        initAesLocalKey();
        String result = encrypt(content == null ? "" : content, localKey, localIv);
        return result == null ? "" : result;
    }

    public static String decryptLocal(String content) {
        initAesLocalKey();
        // Callers can't tell a failed decryption from an encrypted empty value, because both give
        // empty text.
        String result = decrypt(content, localKey, localIv);
        return result == null ? "" : result;
    }

    private static String randomText() {
        // These are 62 ASCII characters of one byte each, so 16 picks make exactly 16 key bytes,
        // with no cutting or padding in generateKey.
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }
}
