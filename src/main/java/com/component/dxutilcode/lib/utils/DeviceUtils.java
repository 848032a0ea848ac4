/*
 * Each call gives a fresh random UUID as 32 hex characters, with the dashes removed.
 */
package com.component.dxutilcode.lib.utils;

import java.util.UUID;

/**
 * Ids: a gives a new unique id for a stored row.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String a() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
