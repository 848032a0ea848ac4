/*
 * Builds, and creates on disk, a directory path of the form base/[user segment/][folder/]. The
 * base is PathUtils.a() when that is non-empty. Otherwise it is the external storage root, or the
 * system root when that storage is unmounted, followed by "/buzzee/". The returned path always
 * ends with a slash.
 */
package com.cylalia.buzzee.common.manager;

import android.os.Environment;
import android.text.TextUtils;

import com.component.dxutilcode.lib.utils.EncryptUtils;
import com.component.dxutilcode.lib.utils.PathUtils;
import com.cylalia.buzzee.wear_data.WearData;

import java.io.File;

public class FileManager {

    /**
     * 构建文件目录路径，目录不存在时会创建
     *
     * @param folderName
     * @param currentAccountId
     * @param shouldUserAccountId 是否应用用户ID
     * @return
     */
    public static String buildFilePath(String folderName, String currentAccountId, boolean shouldUserAccountId) {
        String customSdcardPath = PathUtils.a();
        String path = null;
        // With the flag set and currentAccountId empty, the logged-in account id from WearData is
        // used. The id goes through EncryptUtils.a before use. With the flag off, no user segment
        // is added.
        String userId = shouldUserAccountId ?
                EncryptUtils.a(TextUtils.isEmpty(currentAccountId) ? WearData.getInstance().getUserSession().getUserLoginBean().getAccountId() : currentAccountId) : "";

        if (!TextUtils.isEmpty(customSdcardPath)) {
            path = customSdcardPath + "/";
        } else {
            String rootPath;
            File externalStorageDirectory;
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    && (externalStorageDirectory = Environment.getExternalStorageDirectory()) != null) {
                rootPath = externalStorageDirectory.getAbsolutePath();
            } else {
                rootPath = "";
            }
            // Falls back to the system root directory when external storage is unavailable.
            if (TextUtils.isEmpty(rootPath)) {
                File rootDirectory = Environment.getRootDirectory();
                rootPath = rootDirectory == null ? "" : rootDirectory.getAbsolutePath();
            }
            path = rootPath + "/buzzee/";
        }
        // Example: base "/sdcard/buzzee/", no user and folder "FileData" give
        // "/sdcard/buzzee/FileData/".
        path = path + (!TextUtils.isEmpty(userId) ? userId + "/" : "");
        path = path + (!TextUtils.isEmpty(folderName) ? folderName + "/" : "");

        // 确保目录存在
        File file = new File(path + "aaa");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return path;
    }
}
