/*
 * Wraps a single ClinkEndNoticeTc value in an immutable data class.
 */
package com.cylalia.buzzee.wear_data.controllink

data class ClinkEndNoticeEvent(
    val clinkEndNotice: ClinkEndNoticeTc
)
