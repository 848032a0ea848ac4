package com.cylalia.buzzee.common.datasource

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 应用服务器
 */
@Keep
data class AppServer(
    val apps: String,
    val apps2: String,
    val multiLanguage: String,
    val log: String
) : Serializable
