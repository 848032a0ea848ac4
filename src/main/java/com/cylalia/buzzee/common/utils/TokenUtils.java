/*
 * sign assembles the plain string to be signed and hands it to encode, which logs each stage
 * through LogKit and returns the encrypted text. Because the current time in milliseconds is
 * appended before encryption, two calls with the same values give different signatures.
 */
package com.cylalia.buzzee.common.utils;

import com.component.dxutilcode.lib.utils.EncryptUtils;
import com.cylalia.base.utils.LogKit;
import com.cylalia.base.utils.WearUtil;
import com.cylalia.buzzee.wear_data.utils.AESUtil;

/**
 * 请求参数签名：md5(前缀 + 参数) + "-#-" + 时间戳，再经 AES 加密
 */
public class TokenUtils {

    /**
     * Logs the unsigned input at debug level and returns whatever AESUtil.encrypt returns, using a
     * fixed key and IV.
     */
    private static String encode(String zeroLayerSign) {
        LogKit.Forest forest = LogKit.forest;
        forest.d("Waiting MD5 str: %s", zeroLayerSign);
        String md5SignTime = EncryptUtils.a(zeroLayerSign) + "-#-" + System.currentTimeMillis();
        forest.d("sign MD5 str: %s", md5SignTime);
        String encryptedStr = AESUtil.encrypt(md5SignTime, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY");
        forest.d("signature: %s", encryptedStr);
        return encryptedStr;

    }

    public static String sign(String... keyOrValue) {
        // The prefix always ends in "-#-" after the app version, and the values are appended right
        // after it.
        String builder = "landenex-android-#-" + WearUtil.getAppVersion() +
                "-#-";
        // Several values are joined with "##" with no separator after the last one, so ("a","b")
        // gives "...-#-a##b". A single value is appended as it is, and zero values leave the
        // string ending in "-#-".
        if (keyOrValue.length == 1) {
            builder += keyOrValue[0];
        } else {
            int i = 0;
            for (String value : keyOrValue) {
                if (i == keyOrValue.length - 1) {
                    builder += value;
                } else {
                    builder += value + "##";
                }
                i++;
            }
        }

        return encode(builder);
    }


}
