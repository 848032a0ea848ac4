package com.allania.landenex.login.ui.activity

import android.content.res.Resources
import android.util.DisplayMetrics

/** The screen's display metrics. */
object DisplayHelper {
    fun displayMetrics(): DisplayMetrics = Resources.getSystem().displayMetrics
}
