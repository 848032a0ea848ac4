/*
 * Each method passes its varargs array straight to utilcode's LogUtils, which formats and prints
 * it. Several names share a level, so debug prints at debug level like c and d, and log prints at
 * info level like f.
 */
package com.component.dxutilcode.lib.utils;

/**
 * The component layer's log calls, handed to utilcode's LogUtils: c and d print at debug level,
 * f at info level, a at assert level, e and logError at error level.
 */
public final class LogUtils {

    private LogUtils() {
    }

    /**
     * Assert is utilcode's highest level, above error.
     */
    public static void a(Object... contents) {
        com.blankj.utilcode.util.LogUtils.a(contents);
    }

    public static void c(Object... contents) {
        com.blankj.utilcode.util.LogUtils.d(contents);
    }

    public static void d(Object... contents) {
        com.blankj.utilcode.util.LogUtils.d(contents);
    }

    public static void debug(Object... contents) {
        com.blankj.utilcode.util.LogUtils.d(contents);
    }

    public static void e(Object... contents) {
        com.blankj.utilcode.util.LogUtils.e(contents);
    }

    public static void f(Object... contents) {
        com.blankj.utilcode.util.LogUtils.i(contents);
    }

    public static void log(Object... contents) {
        com.blankj.utilcode.util.LogUtils.i(contents);
    }

    public static void logError(Object... contents) {
        com.blankj.utilcode.util.LogUtils.e(contents);
    }
}
