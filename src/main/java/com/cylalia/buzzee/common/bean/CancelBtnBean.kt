/*
 * Carries an optional url, name and key, plus a show flag that defaults to false.
 */
package com.cylalia.buzzee.common.bean

import androidx.annotation.Keep

@Keep
data class CancelBtnBean(val url: String? = null,
						 val name: String? = null,
						 val show: Boolean = false,
						 val key: String? = null)
