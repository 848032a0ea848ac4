package com.cylalia.buzzee.common.ktx

import android.view.View
import androidx.annotation.StringRes

/** The string [id] in this view's context (its language). */
fun View.string(@StringRes id: Int): String = stringOf(id)
