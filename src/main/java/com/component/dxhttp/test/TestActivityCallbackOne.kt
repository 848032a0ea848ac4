/*
 * Callback for String responses that only logs: the response on success, the exception message on
 * failure; nothing is rethrown or returned.
 */
package com.component.dxhttp.test

import com.component.dxhttp.NetException
import com.component.dxhttp.callback.ResponseCallback
import com.component.dxutilcode.lib.utils.LogUtils

class TestActivityCallbackOne : ResponseCallback<String>() {
    override fun onSuccess(response: String?) {
        LogUtils.d("http onSuccess response == $response")
    }
    override fun onError(e: NetException) {
        LogUtils.d("http onError == ${e.message}")
    }
}
