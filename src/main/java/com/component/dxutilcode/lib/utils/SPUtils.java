/*
 * Every call to a, b or getInstance builds a fresh SPUtils around the named file, opened with
 * MODE_PRIVATE. a and sp hold the same object, so a write through either is seen through both.
 */
package com.component.dxutilcode.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file (utilcode's default name when the name is blank); the
 * preferences are the fields a and sp.
 */
public final class SPUtils {

    public final SharedPreferences a;
    public final SharedPreferences sp;

    private SPUtils(String name) {
        // Only null or whitespace-only names fall back. Other names are not trimmed, so " x "
        // opens the file " x ".
        String fileName = name == null || name.trim().isEmpty() ? "spUtils" : name;
        a = com.blankj.utilcode.util.Utils.getApp().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        sp = a;
    }

    public static SPUtils a() {
        return getInstance("");
    }

    public static SPUtils b(String name) {
        return getInstance(name);
    }

    public static SPUtils getInstance(String name) {
        return new SPUtils(name);
    }
}
