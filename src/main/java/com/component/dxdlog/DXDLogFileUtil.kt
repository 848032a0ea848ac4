/*
 * Picks the log files whose last-modified day falls in the range and keeps the newest ones that
 * fit under the size cap. It zips them into zipDir, naming the zip after the session id and the
 * current time. DXDLogImp uploads the result and deletes the zip afterwards.
 */
package com.component.dxdlog

import com.component.dxhyttoutils.lib.utils.HyttoIdUtils
import com.component.dxutilcode.lib.utils.FileUtils
import com.component.dxutilcode.lib.utils.LogUtils
import com.component.dxutilcode.lib.utils.ZipUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/** Zips the log files of a date range (whole UTC days), newest first, capped at 25 MB. */
object DXDLogFileUtil {
    private const val DAY_MILLIS = 86400000L
    private const val MAX_ZIP_BYTES = 26214400L

    /** The zip's path and the files in it; an empty path when there are none or the zip failed. */
    fun getZipLogFile(startDate: Date, endDate: Date, logDir: String, zipDir: String): Pair<String, List<File>?> {
        // Days are counted by integer division of epoch milliseconds. With uploadDays 3, start and
        // end are two days apart, so the range covers three UTC days, today included.
        val startDay = startDate.time / DAY_MILLIS
        val endDay = endDate.time / DAY_MILLIS
        val fileList = FileUtils.listFiles(FileUtils.getFile(logDir), { it.lastModified() / DAY_MILLIS in startDay..endDay }, false)
        if (fileList.isEmpty()) return Pair("", null)
        var files = fileList.sortedByDescending { it.lastModified() }
        var totalSize = 0L
        for ((index, file) in files.withIndex()) {
            totalSize += if (file.isDirectory) FileUtils.getDirLength(file) else file.length()
            // the file that crosses the cap is left out, and so are all older ones
            if (totalSize > MAX_ZIP_BYTES) {
                // Example: files of 10, 10 and 8 MB, newest first, reach 28 MB at index 2, so
                // subList(0, 2) keeps only the first two.
                files = files.subList(0, index)
                break
            }
        }
        LogUtils.log("log files size == $totalSize")
        val zipPath = "$zipDir/${HyttoIdUtils.getId()}-${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())}.zip"
        return try {
            FileUtils.prepareFile(FileUtils.getFile(zipPath))
            if (ZipUtils.zipFiles(files, File(zipPath))) Pair(zipPath, files) else Pair("", null)
        } catch (e: Exception) {
            LogUtils.logError(e.message ?: "zip log files fail")
            Pair("", null)
        }
    }
}
