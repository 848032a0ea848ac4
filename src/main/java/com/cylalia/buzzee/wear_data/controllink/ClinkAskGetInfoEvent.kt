/*
 * Wraps one ClinkAskGetInfoResponse as an immutable value with data-class equality and copy.
 */
package com.cylalia.buzzee.wear_data.controllink

data class ClinkAskGetInfoEvent(
    val response: ClinkAskGetInfoResponse
)
