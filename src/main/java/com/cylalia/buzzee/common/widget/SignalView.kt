package com.cylalia.buzzee.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The signal-strength slot of a searched toy's row. */
class SignalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
