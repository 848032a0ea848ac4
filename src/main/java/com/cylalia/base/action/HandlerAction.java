/*
 * Posts work onto one main-thread Handler that all implementers share; postAtTime tags each post
 * with the implementing object, grouping its posts under that token.
 */
package com.cylalia.base.action;

import android.os.Handler;
import android.os.Looper;

/**
 *    desc   : 延迟处理请求
 */
public interface HandlerAction {

    /** 主线程 Handler */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 延迟执行
     */
    boolean postDelayed2(Runnable r, long delayMillis);

    /**
     * 在指定的时间执行，以此对象为标记
     */
    default boolean postAtTime(Runnable r, long uptimeMillis) {
        // The uptime is compared against SystemClock.uptimeMillis(), so time spent in deep sleep
        // does not count toward it.
        return mainHandler.postAtTime(r, this, uptimeMillis);
    }

}
