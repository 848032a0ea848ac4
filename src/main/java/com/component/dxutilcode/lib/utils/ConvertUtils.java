/*
 * A thin forward to utilcode, with no checks of its own on the input array.
 */
package com.component.dxutilcode.lib.utils;

/**
 * Conversions, handed to utilcode's ConvertUtils: a is bytes to hexadecimal text.
 */
public final class ConvertUtils {

    private ConvertUtils() {
    }

    public static String a(byte[] bytes) {
        return com.blankj.utilcode.util.ConvertUtils.bytes2HexString(bytes);
    }
}
