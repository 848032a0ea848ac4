package com.cylalia.buzzee.common.ui.dialog

import android.view.Gravity
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 弹窗 WindowManager 参数
 * gravity：弹窗位置（默认居中）
 * fillWidth：是否填充宽度（默认[true]）
 * fillHeight：是否填充高度（默认[false]）
 * dimAmount：设置灰色背景透明度（默认[-1]）
 * canceled：是否可以取消弹窗（默认[false]）
 * outSideCanceled：点击外围是否可以关闭弹窗（默认[false]）
 * animRes：弹窗进入/退出动画（默认[-1]）
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class WindowParam(
    val gravity: Int = Gravity.CENTER,
    val fillWidth: Boolean = true,
    val fillHeight: Boolean = false,
    val dimAmount: Float = -1f,
    val canceled: Boolean = false,
    val outSideCanceled: Boolean = false,
    val animRes: Int = -1
)
