/*
 * Handles numbered messages on WebJsDownUtil's handler. Message 0 stores an Int content length on
 * the owner, 3 logs a Long progress count, 5 logs cancellation, and 6 starts an InitJsThread for
 * the shared currentUrl.
 */
package com.cylalia.buzzee.common.utils

import android.os.Handler
import android.os.Message
import android.util.Log

internal class DownloadHandlerCallback(val downUtil: WebJsDownUtil) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            0 -> {
                val obj = msg.obj
                downUtil.contentLength = obj as Int
                Log.e(WebJsDownUtil.tag, "handleMessage: length:" + downUtil.contentLength)
            }
            1 -> {
            }
            2 -> {
            }
            3 -> {
                val downloaded = msg.obj as Long
                Log.e(WebJsDownUtil.tag, "handleMessage: progress:$downloaded")
            }
            4 -> {
            }
            5 -> {
                Log.e(WebJsDownUtil.tag, "renameFile: DOWNLOAD_CANCEL")
            }
            6 -> {
                Log.e(WebJsDownUtil.tag, "handleMessage: length:" + downUtil.contentLength)
                downUtil.InitJsThread(WebJsDownUtil.currentUrl).start()
            }
        }
        // Returning false lets the Handler run its own handleMessage afterwards.
        return false
    }
}
