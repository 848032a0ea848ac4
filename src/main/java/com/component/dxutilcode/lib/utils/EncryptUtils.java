/*
 * Forwards to utilcode's MD5 helper; no validation of the input happens here.
 */
package com.component.dxutilcode.lib.utils;

/**
 * Digests, handed to utilcode's EncryptUtils: a is the MD5 hex of the text.
 */
public final class EncryptUtils {

    private EncryptUtils() {
    }

    public static String a(String data) {
        return com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(data);
    }
}
