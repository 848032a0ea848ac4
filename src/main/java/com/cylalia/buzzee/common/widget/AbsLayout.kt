package com.cylalia.buzzee.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/** Base of the custom layouts that measure and place their children themselves. */
abstract class AbsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr)
