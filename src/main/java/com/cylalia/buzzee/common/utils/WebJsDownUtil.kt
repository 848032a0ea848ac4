/*
 * Downloads a script from a URL into the app's "downloads" directory on a background thread,
 * replacing any earlier copy. A Handler built around DownloadHandlerCallback receives numbered
 * messages: message 6 starts InitJsThread with the shared currentUrl, and message 0 records
 * contentLength. After a non-empty URL finishes, the thread clears currentUrl, so the URL must be
 * set before message 6 arrives.
 */
package com.cylalia.buzzee.common.utils

import android.os.Handler
import android.text.TextUtils
import android.util.Log

import com.cylalia.base.utils.FileUtil
import com.cylalia.buzzee.common.ktx.getApplication

import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.Socket
import java.net.URL

class WebJsDownUtil {
    companion object {
        @JvmStatic
        val tag = WebJsDownUtil::class.java.name
        /**
         * Resolved once from the application context, on first use of the companion.
         */
        val downloadDir = FileUtil.getWearDir(getApplication(), "downloads").absolutePath
        var currentUrl = ""
        /**
         * Null is ignored and an IOException from close is swallowed, so cleanup in finally blocks
         * cannot replace the original error.
         */
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    if (closeable is Closeable) {
                        closeable.close()
                    } else if (closeable is Socket) {
                        closeable.close()
                    } else if (closeable is ServerSocket) {
                        closeable.close()
                    } else {
                        throw IllegalArgumentException("Unknown object to close")
                    }
                } catch (e: IOException) {
                }
            }
        }
    }
    /**
     * Handler(Callback) binds to the Looper of the constructing thread, so this object must be
     * built on a thread that has one.
     */
    private val uiHandler = Handler(DownloadHandlerCallback(this))
    var contentLength = 0

    inner class InitJqThread : Thread() {
        override fun run() {
            val path = downloadDir + "/" + "null"
            // 文件名为空，线程运行时直接抛出空指针异常
            throw NullPointerException()
        }
    }

    inner class InitJsThread(url: String) : Thread() {
        val downloadUrl = url
        val fileName = "stream-master-mobile.js"
        override fun run() {
            val path = downloadDir + "/" + fileName
            // An empty URL skips all work, and in that case currentUrl is left unchanged.
            if (!TextUtils.isEmpty(downloadUrl)) {
                Log.d("downloadJs", "downloadJs: $downloadUrl")
                var connection: HttpURLConnection? = null
                var file:File? = null
                try {
                    Thread.currentThread().priority = Thread.MIN_PRIORITY
                    val downUrl = URL(downloadUrl)
                    connection = downUrl.openConnection() as HttpURLConnection
                    // Five-second connect and one-minute read limits bound how long the thread can
                    // hang.
                    connection.connectTimeout = 5 * 1000
                    connection.readTimeout = 60 * 1000
                    connection.doInput = true
                    val inputStream = connection.inputStream
                    file = File(path)
                    // The delete runs while the log message is built, and its result is logged.
                    if (file!!.exists()) Log.d("downloadJS","downloadJs:file exists to delete ${file!!.delete()}")
                    file!!.createNewFile()
                    // The file is readable by everyone but writable only by its owner.
                    file!!.setReadable(true, false)
                    file!!.setWritable(true, true)
                    Log.d("downloadJS","downloadUrl $downloadUrl\n save to $file")
                    val fos = FileOutputStream(file)
                    val buf = ByteArray(8 * 1024)
                    var len: Int
                    try {
                        while (true) {
                            len = inputStream.read(buf)
                            if (len == -1) {
                                break
                            }
                            fos.write(buf, 0, len)
                        }
                        // Flush and sync push the bytes to storage before the streams close.
                        fos.flush()
                        fos.fd.sync()
                    } finally {
                        closeQuietly(fos)
                        closeQuietly(inputStream)
                    }
                    Log.d("downloadJS","download complete url=" + downloadUrl + ", fileSize= " +file!!.length())
                } catch (e: Exception) {
                    Log.w("downloadJS",  e)
                    // A failed download removes the partial file.
                    file?.delete()
                } finally {
                    connection?.disconnect()
                    // Runs on both success and failure, which frees currentUrl for the next
                    // request.
                    currentUrl = ""
                }
            }
        }

    }

    // js回调接口
    interface DownJsCallBack
}
