/*
 * Interface whose implementers supply an Android Context through getKey().
 */
package com.cylalia.buzzee.common.utils;

import android.content.Context;

public interface ObjectLifecycleCallbacks {
    public Context getKey();
}
