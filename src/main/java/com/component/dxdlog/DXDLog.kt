package com.component.dxdlog

import android.util.Log

/**
 * The device log: tagged lines at debug (d, b, log), info (a, info) and error (error) level,
 * set up once with the app code (e), and sent to support on request (uploadLog).
 */
object DXDLog {

    @Volatile
    var appCode: String? = null
        private set

    @Volatile
    var config: DXDLogConfig = DXDLogConfig()
        private set

    /** Sets the log up for this app code. */
    @JvmStatic
    fun e(appCode: String, config: DXDLogConfig) {
        this.appCode = appCode
        this.config = config
    }

    @JvmStatic
    fun d(tag: String, msg: String) = write(Log.DEBUG, tag, msg)

    @JvmStatic
    fun b(tag: String, msg: String) = write(Log.DEBUG, tag, msg)

    @JvmStatic
    fun log(tag: String, msg: String) = write(Log.DEBUG, tag, msg)

    @JvmStatic
    fun a(tag: String, msg: String) = write(Log.INFO, tag, msg)

    @JvmStatic
    fun info(tag: String, msg: String) = write(Log.INFO, tag, msg)

    @JvmStatic
    fun error(tag: String, msg: String) = write(Log.ERROR, tag, msg)

    /**
     * Sends the recent log files to support, giving the reason. The upload service (an S3 bucket
     * reached with a token from the log server) is not part of this build, so the listener is
     * told at once that the upload did not happen; before setup (no app code) it is told that.
     */
    @JvmStatic
    fun uploadLog(reason: String, listener: UploadLogListener) {
        if (appCode.isNullOrBlank()) {
            listener.onUploadFinished("AppCode is not setting", false)
        } else {
            listener.onUploadFinished("Log upload is not available: $reason", false)
        }
    }

    private fun write(priority: Int, tag: String, msg: String) {
        if (config.consoleEnabled) Log.println(priority, tag, msg)
    }
}
