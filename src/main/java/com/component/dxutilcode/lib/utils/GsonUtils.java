/*
 * Nothing is created here: every call reaches utilcode's Gson, which DXDLogCache and
 * NetAllSubscriber also use to read and write JSON.
 */
package com.component.dxutilcode.lib.utils;

import com.google.gson.Gson;

/**
 * Gson access, handed to utilcode's GsonUtils: a is getGson, c is toJson.
 */
public final class GsonUtils {

    private GsonUtils() {
    }

    public static Gson a() {
        return com.blankj.utilcode.util.GsonUtils.getGson();
    }

    public static Gson getGson() {
        return com.blankj.utilcode.util.GsonUtils.getGson();
    }

    public static String c(Object object) {
        return com.blankj.utilcode.util.GsonUtils.toJson(object);
    }

    public static String toJson(Object object) {
        return com.blankj.utilcode.util.GsonUtils.toJson(object);
    }
}
