/*
 * Wraps utilcode's AppUtils; isAppDebug is true when either the override or the build's debuggable
 * flag is set.
 */
package com.component.dxutilcode.lib.utils;

/**
 * App facts and restarts, handed to utilcode's AppUtils; setOpenDebug turns debug behaviour on
 * for a build that is not debuggable.
 */
public final class AppUtils {

    /**
     * Volatile, so a change made on one thread is seen by later isAppDebug calls on others.
     */
    private static volatile boolean openDebug;

    private AppUtils() {
    }

    public static boolean isAppDebug() {
        return openDebug || com.blankj.utilcode.util.AppUtils.isAppDebug();
    }

    public static void setOpenDebug(boolean open) {
        openDebug = open;
    }

    public static void relaunchApp(boolean isKillProcess) {
        com.blankj.utilcode.util.AppUtils.relaunchApp(isKillProcess);
    }
}
