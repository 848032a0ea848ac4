package com.cylalia.buzzee.common.ktx

import android.content.res.Resources

/** This many dp in pixels of the screen. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
