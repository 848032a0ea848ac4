/*
 * Both methods forward unchanged to one utilcode call; neither adds caching or checks.
 */
package com.component.dxutilcode.lib.utils;

/**
 * Colours, handed to utilcode's ColorUtils: a is getColor of a colour resource.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    public static int a(int colorRes) {
        return com.blankj.utilcode.util.ColorUtils.getColor(colorRes);
    }

    public static int getColor(int colorRes) {
        return com.blankj.utilcode.util.ColorUtils.getColor(colorRes);
    }
}
