/*
 * Forwards to utilcode with the arguments reordered: content comes first here, the file first
 * there.
 */
package com.component.dxutilcode.lib.utils;

import java.io.File;

/**
 * File writing, handed to utilcode's FileIOUtils: a writes text, appending or replacing.
 */
public final class FileIOUtils {

    private FileIOUtils() {
    }

    public static boolean a(String content, File file, boolean append) {
        return com.blankj.utilcode.util.FileIOUtils.writeFileFromString(file, content, append);
    }
}
