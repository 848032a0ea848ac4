/*
 * Immutable snapshot of one control link's screen state. The defaults mean no link yet: empty
 * code, URL and id, zero time shown as 00:00, and status -999.
 */
package com.allania.landenex.ui.dialog.controllink

import com.google.errorprone.annotations.Keep
import com.cylalia.buzzee.wear_data.controllink.ControlLinkCreate
import com.cylalia.buzzee.wear_data.controllink.ControlLinkInfo

@Keep
data class ClinkState(
    val shortCode: String = "",
    val shortUrl: String = "",
    val controlTime: Long = 0L,
    val controlTimeText: String = "00:00",
    val linkId: String = "",
    val status: Int = -999,
    val excessTime: Int = 0,
    val clinkInfo: ControlLinkCreate? = null,
    val controlLinkInfo: ControlLinkInfo? = null,
)
