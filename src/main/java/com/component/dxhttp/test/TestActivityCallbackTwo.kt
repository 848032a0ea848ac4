/*
 * Same logging behavior as TestActivityCallbackOne: the String response on success, the exception
 * message on error.
 */
package com.component.dxhttp.test

import com.component.dxhttp.NetException
import com.component.dxhttp.callback.ResponseCallback
import com.component.dxutilcode.lib.utils.LogUtils

class TestActivityCallbackTwo : ResponseCallback<String>() {
    override fun onSuccess(response: String?) {
        LogUtils.d("http onSuccess response == $response")
    }
    override fun onError(e: NetException) {
        LogUtils.d("http onError == ${e.message}")
    }
}
