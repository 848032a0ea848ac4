/*
 * Event pairing a WebCallbackEvent with optional PrivateContent, which is null when omitted.
 */
package com.allania.landenex.event

import androidx.annotation.Keep
import com.cylalia.buzzee.wear_data.user.PrivateContent

@Keep
data class PrivateShowEvent(val event: WebCallbackEvent,val privateContent: PrivateContent?=null)
