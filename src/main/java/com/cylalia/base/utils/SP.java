package com.cylalia.base.utils;

import com.tencent.mmkv.MMKV;

/**
 * Singleton holding an MMKV store for key/value writes.
 */
public final class SP {

    public static SP INSTANCE;

    /**
     * Assigned nowhere in this class, so put fails until something sets it.
     */
    public MMKV mmkv;

    public static SP getInstance() {
        if (INSTANCE == null) {
            synchronized (SP.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SP();
                }
            }
        }
        return INSTANCE;
    }

    public final void put(String key, String value) {
        mmkv.encode(key, value);
    }
}
