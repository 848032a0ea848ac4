/*
 * isGranted hands the whole varargs array to utilcode in a single call, and a only calls
 * isGranted, so both always answer alike. FullCallback declares no methods, so implementing it
 * adds no obligations.
 */
package com.component.dxutilcode.lib.utils;

/**
 * Permission checks, handed to utilcode's PermissionUtils: a is isGranted, b opens the app's
 * settings page.
 */
public final class PermissionUtils {

    /** Receives the outcome of a permission request. */
    public interface FullCallback {
    }

    private PermissionUtils() {
    }

    public static boolean isGranted(String... permissions) {
        return com.blankj.utilcode.util.PermissionUtils.isGranted(permissions);
    }

    public static boolean a(String... permissions) {
        return isGranted(permissions);
    }

    public static void b() {
        com.blankj.utilcode.util.PermissionUtils.launchAppDetailsSettings();
    }
}
