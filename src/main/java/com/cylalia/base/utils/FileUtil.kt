/*
 * Finds, and creates if needed, a wear directory under the app's external files directory or
 * internal storage, and builds file paths inside it.
 */
package com.cylalia.base.utils

import android.app.Application
import android.content.Context
import android.os.Environment
import java.io.File

object FileUtil {


    /**
     * 获取沙盒目录下的wear目录
     */
    @JvmStatic
    fun getWearDir(context: Context, name: String): File {
        val state = Environment.getExternalStorageState()
        // The external files directory is used only when storage is mounted and the call returns
        // non-null; otherwise internal filesDir is used.
        val outputDirectory = if (Environment.MEDIA_MOUNTED == state) {
            context.getExternalFilesDir(null) ?: context.filesDir
        } else {
            context.filesDir
        }

        // For example, name "logs" gives <base>/wear/logs and an empty name gives <base>/wear.
        val file = File(outputDirectory, "wear" + File.separator + name)
        if (file.exists().not()) {
            file.mkdirs()
        }

        return file
    }

    @JvmStatic
    fun getFileInParent(application: Application, fileName: String?): File {
        // An empty name gives the wear directory itself; fileName may include subfolders, and
        // their parent folders are created.
        val fileDir = getWearDir(application, "")
        val file = File(fileDir, fileName)
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        return file
    }
}
