/*
 * Constructing it reads the system display density and then always throws
 * UnsupportedOperationException.
 */
package com.cylalia.base.utils;

import android.content.res.Resources;

public class DensityUtils {
    public DensityUtils() {
        float density = Resources.getSystem().getDisplayMetrics().density;
        throw new UnsupportedOperationException("cannot be instantiated");
    }
}
