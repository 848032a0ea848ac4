/*
 * getCurrentProcessName forwards to utilcode on every call; this class caches nothing.
 */
package com.component.dxutilcode.lib.utils;

/**
 * Process facts, handed to utilcode's ProcessUtils.
 */
public final class ProcessUtils {

    private ProcessUtils() {
    }

    public static String getCurrentProcessName() {
        return com.blankj.utilcode.util.ProcessUtils.getCurrentProcessName();
    }
}
