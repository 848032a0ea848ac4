// Stands in for Tencent Mars xlog's Log (com.tencent.mars.xlog): log lines go to android.util.Log,
// which keeps no file buffer of its own.
package com.tencent.mars.xlog

object Log {
    /**
     * Flushes the appender's buffer to its files. android.util.Log writes each line through at
     * once, so nothing is left to flush.
     */
    @JvmStatic
    fun appenderFlushSync(isSync: Boolean) {
    }
}
