/*
 * Wraps one ClinkRefreshInfoTc in a holder whose reference is read-only.
 */
package com.cylalia.buzzee.wear_data.controllink

data class ClinkRefreshInfoEvent(
    val clinkRefreshInfo: ClinkRefreshInfoTc,
)
