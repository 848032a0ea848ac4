/*
 * a and isEmpty both hand the object to utilcode's ObjectUtils.isEmpty, so the two always give the
 * same answer.
 */
package com.component.dxutilcode.lib.utils;

/**
 * Emptiness checks, handed to utilcode's ObjectUtils: a is isEmpty.
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    public static boolean a(Object obj) {
        return com.blankj.utilcode.util.ObjectUtils.isEmpty(obj);
    }

    public static boolean isEmpty(Object obj) {
        return com.blankj.utilcode.util.ObjectUtils.isEmpty(obj);
    }
}
