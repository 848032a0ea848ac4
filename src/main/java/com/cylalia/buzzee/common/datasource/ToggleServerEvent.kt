package com.cylalia.buzzee.common.datasource

import androidx.annotation.Keep

// 切换环境请求事件
@Keep
data class ToggleServerEvent(
    /**
     * 跳转类型
     *
     * - 1: 启动页面
     * - 0: 用户登录页
     */
    val fromPage: Int = 1
)
