/*
 * RSA-encrypts a password with a public key whose modulus and exponent come as hex strings from
 * the app config. The hex helpers turn each string into bytes, which become positive BigIntegers
 * for an RSAPublicKeySpec. encrypt then runs the reversed password through an RSA Cipher and hands
 * the cipher bytes to ConvertUtils.a.
 */
package com.cylalia.buzzee.common.utils;

import com.component.dxutilcode.lib.utils.ConvertUtils;
import com.cylalia.buzzee.common_bean.exception.DecoderException;
import com.cylalia.buzzee.wear_data.WearData;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

public final class RSAUtils {

    /**
     * Character.digit with radix 16 accepts 0-9, a-f and A-F and returns -1 for anything else;
     * index is used only in the error message.
     */
    public static int toHexDigit(char ch, int index) throws DecoderException {
        int digit = Character.digit(ch, 16);
        if (digit == -1) {
            throw new DecoderException("Illegal hexadecimal character " + ch + " at index " + index);
        }
        return digit;
    }

    public static byte[] hexStringToBytes(char[] data) throws com.cylalia.buzzee.common_bean.exception.DecoderException {
        int len = data.length;

        // Each byte needs two characters, so an odd length is rejected before anything is
        // allocated; empty input gives an empty array.
        if ((len & 0x01) != 0) {
            throw new com.cylalia.buzzee.common_bean.exception.DecoderException("Odd number of characters.");
        }

        byte[] out = new byte[len >> 1];

        // two characters form the hex value.
        for (int i = 0, j = 0; j < len; i++) {
            // The high nibble comes first: for "1f", '1' shifted left by 4 gives 16, and OR with
            // 15 for 'f' gives 31.
            int f = toHexDigit(data[j], j) << 4;
            j++;
            f = f | toHexDigit(data[j], j);
            j++;
            out[i] = (byte) (f & 0xFF);
        }

        return out;
    }

    /**
     * Returns null when anything inside the try fails, such as a malformed hex modulus or
     * exponent, or a password too long for the key size; callers must handle null.
     */
    public static String encrypt(String password) {
        String modulus = WearData.getInstance().getAppSession().getAppConfigBean().getModulus();
        String exponent = WearData.getInstance().getAppSession().getAppConfigBean().getExponent();
        try {
            // The password is reversed before encryption, for example "abc" becomes "cba", so the
            // decrypted plaintext comes out reversed.
            StringBuilder passwordReverse = new StringBuilder(password).reverse();
            //1/创建Cipher对象
            Cipher cipher = Cipher.getInstance("RSA");
            //2/创建秘钥生成工厂
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            //3/获取秘钥对象
            PublicKey key = keyFactory.generatePublic(new RSAPublicKeySpec(new BigInteger(1, hexStringToBytes(modulus.toCharArray())), new BigInteger(1, hexStringToBytes(exponent.toCharArray()))));
            //4/执行模式和秘钥
            cipher.init(Cipher.ENCRYPT_MODE, key);
            //5/执行加密操作
            byte[] bytes = cipher.doFinal(passwordReverse.toString().getBytes());

            //6/将加密后的数据转为字符串
            return ConvertUtils.a(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            System.err.println(e.getMessage());
        }
        return null;
    }
}
