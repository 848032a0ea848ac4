/*
 * Turns a dsbridge return value into a string and hands it to the callback together with the event
 * that made the call.
 */
package com.allania.landenex.ui.widget

import com.allania.landenex.event.WebCallbackEvent
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.isEmptyValue
import wendu.dsbridge.OnReturnValue

class WebMethodCallback(val webEvent: WebCallbackEvent, val callBack: (WebCallbackEvent, String) -> Unit) :
    OnReturnValue {
    override fun onValue(value: Any?) {
        LogKit.d("web method response【${webEvent.methodName}】callback: $value")

        // A null value becomes the text "null" through toString. A string that isEmptyValue
        // accepts is passed on as "".
        callBack.invoke(webEvent, value.toString().takeUnless { it.isEmptyValue() } ?: "")
    }

}
