/*
 * Wraps one CommonSocketResponse as an immutable value, read through its response property.
 */
package com.cylalia.buzzee.wear_data.controllink

data class ClinkAskModelEndEvent(
    val response: CommonSocketResponse
)
