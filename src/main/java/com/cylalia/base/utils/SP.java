package com.cylalia.base.utils;

import com.tencent.mmkv.MMKV;

/**
 * Singleton holding an MMKV store for key/value writes.
 */
public final class SP {

    public static SP INSTANCE;

    /**
     * The default MMKV store (MMKV must be initialised before the first getInstance).
     */
    public MMKV mmkv = MMKV.defaultMMKV();

    /** The same store, read and written through its SharedPreferences-style calls. */
    public MMKV prefs = mmkv;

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
