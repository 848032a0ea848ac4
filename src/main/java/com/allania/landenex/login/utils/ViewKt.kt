package com.allania.landenex.login.utils

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.allania.landenex.login.R

//按钮是否可点击的样式
fun TextView.setButtonEnabledStyle(enableClick: Boolean) {
    //按钮字体
    setTextColor(ContextCompat.getColor(context, if (enableClick) R.color.white else R.color.white20))
    // Clickable and activated always track the same flag, so styling and touch handling stay in
    // step.
    isClickable = enableClick
    isActivated = enableClick
    // The background is swapped with the text color so the disabled look matches the non-clickable
    // state.
    setBackgroundResource(if (enableClick) R.drawable.common_shape_base_btn_enble else R.drawable.common_shape_base_btn_disable)
}

// The enabled look is opaque, the disabled look half transparent; clicks still go through.
fun View.alpha(enabled: Boolean) {
    alpha = if (enabled) 1f else 0.5f
}
