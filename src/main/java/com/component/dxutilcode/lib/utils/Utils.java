/*
 * a and getApp both return utilcode's stored Application, so either can be used wherever one is
 * needed.
 */
package com.component.dxutilcode.lib.utils;

import android.app.Application;

/**
 * The application, handed to utilcode's Utils: a is getApp.
 */
public final class Utils {

    private Utils() {
    }

    public static Application a() {
        return com.blankj.utilcode.util.Utils.getApp();
    }

    public static Application getApp() {
        return com.blankj.utilcode.util.Utils.getApp();
    }
}
