/*
 * A Net error handler that prints each request error's stack trace and logs its message under the
 * "NetErrorHandler" tag. State-view errors are passed on unchanged to the interface's default
 * handling.
 */
package com.cylalia.buzzee.common.network

import android.view.View
import com.component.dxdlog.DXDLog
import com.drake.net.interfaces.NetErrorHandler

class NetworkingErrorHandler : NetErrorHandler {
    override fun onError(e: Throwable): Unit = e.run {
        printStackTrace()
        DXDLog.b(TAG, "method = ${::onError.name}, errorMsg = $message")
    }

    override fun onStateError(e: Throwable, view: View) {
        super.onStateError(e, view)
    }

    companion object {
        @JvmStatic
        private val TAG = "NetErrorHandler"
    }
}
