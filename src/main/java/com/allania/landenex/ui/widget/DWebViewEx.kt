/*
 * Extends DWebView so subclasses can read and change its call counter and answer handlers, and run
 * JavaScript from any thread. callId and handlerMap act on the base class's nextCallId and
 * returnHandlers, so changes through them change the base's own bookkeeping. CallInfo describes
 * one held-back call and renders itself as JSON.
 */
package com.allania.landenex.ui.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import org.json.JSONObject
import wendu.dsbridge.DWebView
import wendu.dsbridge.OnReturnValue

/**
 * The bridge web view with its call bookkeeping open to subclasses (LiveDWebView sends its own
 * calls): the call ids, the answer handlers by id, and a list that holds calls back while it exists.
 */
open class DWebViewEx @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    DWebView(context, attrs) {

    var callId: Int
        get() = nextCallId.get()
        set(value) = nextCallId.set(value)

    val handlerMap: MutableMap<Int, OnReturnValue> get() = returnHandlers

    /**
     * Null by default, so no calls are held back until a subclass sets a list.
     */
    var callInfoList: ArrayList<CallInfo>? = null

    class CallInfo {
        var data: String? = null
        var callbackId: Int = 0
        var method: String? = null

        /**
         * For example, method "m", id 3 and null data give {"method":"m","callbackId":3}, because
         * JSONObject.put with a null value removes the key.
         */
        override fun toString(): String =
            JSONObject().put("method", method).put("callbackId", callbackId).put("data", data).toString()
    }

    fun dispatchJavascriptCall(script: String) {
        val run = Runnable { evaluateJavascript(script, null) }
        // WebView calls must run on the main thread. Called from another thread, the script is
        // posted and runs later, so its order relative to the caller's next steps is not fixed.
        if (Looper.myLooper() == Looper.getMainLooper()) run.run() else Handler(Looper.getMainLooper()).post(run)
    }
}
