/*
 * a and isEmpty pass the text unchanged to utilcode's StringUtils.isEmpty, so the two always
 * agree.
 */
package com.component.dxutilcode.lib.utils;

/**
 * String checks, handed to utilcode's StringUtils: a is isEmpty.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean a(CharSequence s) {
        return com.blankj.utilcode.util.StringUtils.isEmpty(s);
    }

    public static boolean isEmpty(CharSequence s) {
        return com.blankj.utilcode.util.StringUtils.isEmpty(s);
    }
}
