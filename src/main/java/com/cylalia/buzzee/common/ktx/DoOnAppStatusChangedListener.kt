/*
 * Implements the utilcode app status listener with empty foreground and background callbacks.
 */
package com.cylalia.buzzee.common.ktx

import com.blankj.utilcode.util.Utils.OnAppStatusChangedListener

class DoOnAppStatusChangedListener : OnAppStatusChangedListener {
    override fun onForeground(activity: android.app.Activity?) {
    }

    override fun onBackground(activity: android.app.Activity?) {
    }
}
