/*
 * a is fetched once, when the class loads, so every caller shares utilcode's main handler. c, post
 * and getExecutor forward each call to utilcode.
 */
package com.component.dxutilcode.lib.utils;

import android.os.Handler;
import java.util.concurrent.ExecutorService;

/**
 * Main-thread posting and a background executor, handed to utilcode's ThreadUtils.
 */
public final class ThreadUtils {

    /** The main thread's handler. */
    public static final Handler a = com.blankj.utilcode.util.ThreadUtils.getMainHandler();

    private ThreadUtils() {
    }

    /** Runs the action on the main thread after the delay in milliseconds. */
    public static void c(Runnable action, long delayMillis) {
        // The delay counts from this call: 500 runs the action on the main thread about half a
        // second later.
        com.blankj.utilcode.util.ThreadUtils.runOnUiThreadDelayed(action, delayMillis);
    }

    /** Runs the action on the main thread, at once when already there. */
    public static void post(Runnable action) {
        com.blankj.utilcode.util.ThreadUtils.runOnUiThread(action);
    }

    public static ExecutorService getExecutor() {
        return com.blankj.utilcode.util.ThreadUtils.getCachedPool();
    }
}
