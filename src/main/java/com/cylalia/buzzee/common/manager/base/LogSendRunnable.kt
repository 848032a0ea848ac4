/*
 * Runs as the periodic upload step. Each run sends pending logs through the given LogManager, then
 * reposts itself with the interval for the current network.
 */
package com.cylalia.buzzee.common.manager.base

import com.component.dxutilcode.lib.utils.LogUtils
import com.component.dxutilcode.lib.utils.ThreadUtils
import com.cylalia.buzzee.common.manager.LogManager

/**
 * 定时发送日志
 */
class LogSendRunnable(private val logManager: LogManager) : Runnable {

    override fun run() {
        LogUtils.a("日志__doInBackground__doing")
        val sessionId = BaseLogManager.sessionId
        logManager.sendPendingLogs()
        ThreadUtils.a.postDelayed(this, BaseLogManager.getLogIntervalMillis())
    }
}
