/*
 * Called once per upload, on the thread that ends it.
 */
package com.component.dxdlog

/** Told how a log upload ended: a message, and whether it succeeded. */
interface UploadLogListener {
    fun onUploadFinished(msg: String?, result: Boolean)
}
