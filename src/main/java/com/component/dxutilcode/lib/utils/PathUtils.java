/*
 * a returns utilcode's getExternalAppFilesPath answer unchanged, and nothing is cached in this
 * class.
 */
package com.component.dxutilcode.lib.utils;

/**
 * Paths, handed to utilcode's PathUtils: a is the app's own files folder on external storage
 * (empty when that storage is not mounted).
 */
public final class PathUtils {

    private PathUtils() {
    }

    public static String a() {
        return com.blankj.utilcode.util.PathUtils.getExternalAppFilesPath();
    }
}
