/*
 * Every level goes through one private writer. It echoes to logcat when the config allows, and it
 * always hands a timestamped line to DXDLogImp, which drops lines until e has stored an app code.
 * The setup state lives in two volatile fields, so writes on any thread see the latest app code
 * and config.
 */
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

    /** Sends the recent log files to support, giving the reason (see DXDLogImp). */
    @JvmStatic
    fun uploadLog(reason: String, listener: UploadLogListener) = DXDLogImp.uploadLogWithReason(reason, listener)

    private fun write(priority: Int, tag: String, msg: String) {
        if (config.consoleEnabled) Log.println(priority, tag, msg)
        // The line is stamped in the device's local time, with the numeric priority before the tag
        // (3 for debug, 4 for info, 6 for error).
        DXDLogImp.writeLine("${java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(java.util.Date())} $priority/$tag: $msg")
    }
}
