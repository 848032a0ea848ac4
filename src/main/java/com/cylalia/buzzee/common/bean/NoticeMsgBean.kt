/*
 * Holds a notice's text and a key, both optional.
 */
package com.cylalia.buzzee.common.bean

import androidx.annotation.Keep

@Keep
class NoticeMsgBean(
    val notification: String? = null,
    val key: String? = null,
)
