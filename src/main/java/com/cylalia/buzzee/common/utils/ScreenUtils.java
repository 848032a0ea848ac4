/*
 * Any attempt to construct this class, even through its public constructor, throws immediately.
 */
package com.cylalia.buzzee.common.utils;

public class ScreenUtils {
    public ScreenUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }
}
