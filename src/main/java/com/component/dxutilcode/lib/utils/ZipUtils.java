/*
 * zipFiles hands the files and the target straight to utilcode and returns its success flag; any
 * IOException reaches the caller.
 */
package com.component.dxutilcode.lib.utils;

import java.io.File;
import java.io.IOException;
import java.util.Collection;

/**
 * Zipping, handed to utilcode's ZipUtils.
 */
public final class ZipUtils {

    private ZipUtils() {
    }

    public static boolean zipFiles(Collection<File> files, File zipFile) throws IOException {
        return com.blankj.utilcode.util.ZipUtils.zipFiles(files, zipFile);
    }
}
