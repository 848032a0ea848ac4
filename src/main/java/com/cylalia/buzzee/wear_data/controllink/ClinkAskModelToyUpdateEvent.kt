/*
 * Has the same shape as ClinkAskModelEndEvent: one read-only CommonSocketResponse.
 */
package com.cylalia.buzzee.wear_data.controllink

data class ClinkAskModelToyUpdateEvent(
    val response: CommonSocketResponse
)
