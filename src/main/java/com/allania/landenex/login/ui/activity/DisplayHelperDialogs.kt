/*
 * Holds no state; each call fetches the metrics again from AppHelper.
 */
package com.allania.landenex.login.ui.activity

import android.util.DisplayMetrics

/** The screen's display metrics. */
object DisplayHelper {
    fun displayMetrics(): DisplayMetrics = AppHelper.getDisplayMetrics2()
}
