/*
 * Writes one downloaded language pack to local storage when its version differs from the one
 * recorded in SP under the file name. Placeholders <#1#> to <#4#> in the text are converted to the
 * format specifiers %1$s to %4$s. The text is then encrypted with AESUtil.encryptLocal and written
 * to FileData/multi_language/<fileName> under the FileManager base path. After that, the new
 * version is recorded.
 */
package com.cylalia.buzzee.common.model;

import android.text.TextUtils;

import com.component.dxutilcode.lib.utils.FileIOUtils;
import com.component.dxutilcode.lib.utils.FileUtils;
import com.component.dxutilcode.lib.utils.LogUtils;
import com.cylalia.base.utils.SP;
import com.cylalia.buzzee.common.manager.FileManager;
import com.cylalia.buzzee.wear_data.utils.AESUtil;

import java.io.File;
import java.io.IOException;

public class MultiLanguageModel {

    public static void saveLanguage(String fileName, Long version, String langs) {

        // 0 means never saved; a version that differs in either direction triggers a rewrite.
        long local_version = SP.getInstance().prefs.getLong(fileName, 0L);

        // version must be non-null. An empty fileName or empty text leaves both the file and the
        // stored version unchanged.
        if (!TextUtils.isEmpty(fileName) && version.longValue() != local_version && !TextUtils.isEmpty(langs)) {
            // Example: "Hi <#1#>" becomes "Hi %1$s", ready for String.format.
            langs = langs.replace("<#1#>", "%1$s")
                    .replace("<#2#>", "%2$s")
                    .replace("<#3#>", "%3$s")
                    .replace("<#4#>", "%4$s");//这一步进行了所有的转换操作，到时候直接调用就好了
            if (!TextUtils.isEmpty(fileName)) {
                String fileDir = "multi_language/";
                if (TextUtils.isEmpty(fileDir)) {
                    fileDir = "default/";
                } else {
                    fileDir = "multi_language/";
                }
                // No account segment is used, so every user shares the same pack directory.
                String initPath = FileManager.buildFilePath("FileData", null, false);
                String baseDir = initPath + fileDir;
                initPath = baseDir + fileName;
                // Rejects names that resolve outside the multi_language directory, such as "../x";
                // in that case the version is not recorded either.
                if (!isInsideDir(baseDir, initPath)) {
                    return;
                }
                LogUtils.f("initPath: " + initPath);
                if (!TextUtils.isEmpty(langs)) {
                    String replaceLang = AESUtil.encryptLocal(langs);
                    FileIOUtils.a(replaceLang, FileUtils.f(initPath), false);
                } else {
                    FileUtils.b(FileUtils.f(initPath));
                }
            }
            // Recorded only after the file is written, so a later response carrying the same
            // version is skipped.
            SP.getInstance().prefs.putLong(fileName, version);
        }
    }

    private static boolean isInsideDir(String baseDir, String path) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            // Appending the separator stops a sibling such as "multi_language2" from passing the
            // prefix check; a name resolving to the directory itself also fails. Any IOException
            // counts as outside.
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

}
