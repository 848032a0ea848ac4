/*
 * Forwards each helper to utilcode; DXDLogFileUtil uses listFiles, getDirLength and prepareFile to
 * gather and zip the log files.
 */
package com.component.dxutilcode.lib.utils;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

/**
 * File helpers, handed to utilcode's FileUtils: f is getFile, b is delete.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static File getFile(String path) {
        return com.blankj.utilcode.util.FileUtils.getFileByPath(path);
    }

    public static File f(String path) {
        return getFile(path);
    }

    public static boolean b(File file) {
        return com.blankj.utilcode.util.FileUtils.delete(file);
    }

    /**
     * With isRecursive false, only the directory's direct children are tested against the filter.
     */
    public static List<File> listFiles(File dir, FileFilter filter, boolean isRecursive) {
        return com.blankj.utilcode.util.FileUtils.listFilesInDirWithFilter(dir, filter, isRecursive);
    }

    /**
     * DXDLogFileUtil uses this to size a listed directory against the zip cap.
     */
    public static long getDirLength(File dir) {
        return com.blankj.utilcode.util.FileUtils.getLength(dir);
    }

    /** Makes an empty file at this place, replacing an old one. */
    public static boolean prepareFile(File file) {
        return com.blankj.utilcode.util.FileUtils.createFileByDeleteOldFile(file);
    }
}
