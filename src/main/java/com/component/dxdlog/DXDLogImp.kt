/*
 * Uploads share state through fields. uploadLogWithReason stores the reason, the listener and the
 * cached token, then works on a background thread: it checks the app code and the network and zips
 * the recent days. It then uploads at once with a still-valid token, or fetches and caches a new
 * token first. Every path ends in notifyUploadResult, which reports to the listener stored last.
 */
package com.component.dxdlog

import com.component.dxdlog.bean.SessionToken
import com.component.dxutilcode.lib.utils.NetworkUtils
import com.component.dxutilcode.lib.utils.ThreadUtils
import com.component.dxutilcode.lib.utils.Utils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The log's files (one a day under logDir) and their upload: the files of the last
 * config.uploadDays days are zipped and put into the S3 bucket of a token from the token host,
 * reusing the cached token while it has not expired.
 */
object DXDLogImp {
    var uploadReason: String? = null
    /**
     * Set at the start of each upload and read when it reports, so the most recent request's
     * listener receives every later result.
     */
    var uploadLogListener: UploadLogListener? = null
    /**
     * The token that uploadZipFile uses: the cached one at first, replaced by a fetched one when
     * that one is missing or expired.
     */
    var sessionToken: SessionToken? = null

    /**
     * Both directories are recomputed from the application context on each read: log files live in
     * internal files storage, zips in the cache directory.
     */
    val logDir: String get() = Utils.getApp().filesDir.path + "/dxdlog/log"
    val zipDir: String get() = Utils.getApp().cacheDir.path + "/dxdlog/zip"

    /** Appends a line to today's file; nothing is kept before setup (no app code). */
    @Synchronized
    fun writeLine(line: String) {
        if (DXDLog.appCode.isNullOrBlank()) return
        val file = File(logDir, SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()) + ".log")
        // mkdirs creates the directory on the first write, and appendText creates the day's file
        // if it is missing.
        file.parentFile?.mkdirs()
        file.appendText(line + "\n")
    }

    fun uploadLogWithReason(reason: String, listener: UploadLogListener) {
        ThreadUtils.getExecutor().execute {
            uploadReason = reason
            uploadLogListener = listener
            sessionToken = DXDLogCache.getToken()
            val appCode = DXDLog.appCode
            when {
                appCode.isNullOrBlank() -> notifyUploadResult("AppCode is not setting", false)
                !NetworkUtils.isConnected() -> notifyUploadResult("Network is not available", false)
                else -> {
                    val end = Date()
                    // Goes uploadDays minus one whole days back from now: with 3, start is 48
                    // hours before end.
                    val start = Date(end.time - (DXDLog.config.uploadDays - 1) * 86400000L)
                    val (zipPath, files) = DXDLogFileUtil.getZipLogFile(start, end, logDir, zipDir)
                    val token = sessionToken
                    if (zipPath.isEmpty()) {
                        notifyUploadResult("There are no log files", false)
                    } else if (token != null && token.expireTime > System.currentTimeMillis()) {
                        // The cached token counts as valid only while expireTime, in epoch ms, is
                        // later than now. Otherwise a new one is fetched and cached before the
                        // same zip is uploaded.
                        uploadZipFile(zipPath, files)
                    } else {
                        DXDLogModel.getS3Token(DXDLog.config.tokenHost, appCode) { newToken, msg ->
                            if (newToken == null) {
                                notifyUploadResult(msg, false)
                            } else {
                                sessionToken = newToken
                                // Saved before uploading, so the next request can skip the fetch
                                // even if this upload fails.
                                DXDLogCache.saveToken(newToken)
                                uploadZipFile(zipPath, files)
                            }
                        }
                    }
                }
            }
        }
    }

    /** Puts the zip into the token's bucket, under the app code and the zip's name. */
    fun uploadZipFile(zipPath: String, files: List<File>?) {
        val token = sessionToken ?: return notifyUploadResult("S3 token is null", false)
        val zip = File(zipPath)
        // The session token travels in the x-amz-security-token header, and the zip is streamed
        // from disk as the PUT body.
        val request = Request.Builder()
            .url("${token.endpoint}/${token.bucket}/${DXDLog.appCode}/${zip.name}")
            .header("x-amz-security-token", token.sessionToken.orEmpty())
            .put(zip.asRequestBody("application/zip".toMediaTypeOrNull()))
            .build()
        try {
            // execute blocks the calling thread until the response arrives; use closes the
            // response afterwards.
            OkHttpClient().newCall(request).execute().use { response ->
                if (response.isSuccessful) notifyUploadResult("upload success, ${files?.size ?: 0} files", true)
                else notifyUploadResult("upload fail: ${response.code}", false)
            }
        } catch (e: Exception) {
            notifyUploadResult(e.message ?: "upload fail", false)
        } finally {
            // The zip is deleted whatever the outcome, so a failed upload builds a new zip on the
            // next request.
            zip.delete()
        }
    }

    fun notifyUploadResult(msg: String?, result: Boolean) {
        // Does nothing when no listener has been stored.
        uploadLogListener?.onUploadFinished(msg, result)
    }
}
