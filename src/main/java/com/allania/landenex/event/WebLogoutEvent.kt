/*
 * Carries a web event together with an optional, untyped payload.
 */
package com.allania.landenex.event

import androidx.annotation.Keep

@Keep
data class WebLogoutEvent(val event: WebEvent,
                          val data:Any?)
