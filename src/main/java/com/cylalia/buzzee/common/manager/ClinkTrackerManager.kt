/*
 * Builds one EventTrack report per call with page_name "control_link" and passes its JSON to
 * LogManager under log number "S0009". The optional arguments have defaults that map to empty
 * strings, or to -1 for the toy count, so callers pass only the fields that apply.
 */
package com.cylalia.buzzee.common.manager

import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.wear_data.enums.ClinkTimeUnit
import com.cylalia.buzzee.wear_data.tracker.EventTrack
import com.cylalia.buzzee.wear_data.tracker.toJson

object ClinkTrackerManager {

    /**
     * The LogManager instance is fetched on the first tracking call, not when the object loads.
     */
    private val logManager = lazy {
        LogManager.LogManagerLoader.INSTANCE
    }

    fun trackClinkEvent(
        trackEvent: ClinkEvent,
        /**
         * 0  no_toys
         * 1 toys
         */
        toyState: Int = -1,
        timeUnit: ClinkTimeUnit? = null,
        toyCount: Int = -1,
        timeValue: String = "",
        toyMac: String = ""
    ) {
        // Every branch yields trackEvent.eventId. Because this when is an expression, a new
        // ClinkEvent constant must get a branch here or the code will not compile.
        val event = when (trackEvent) {
            ClinkEvent.CONTROL_LINK_ENTER -> ClinkEvent.CONTROL_LINK_ENTER.eventId
            ClinkEvent.CONTROL_LINK_CONNECT -> ClinkEvent.CONTROL_LINK_CONNECT.eventId
            ClinkEvent.CONTROL_LINK_CREATE -> ClinkEvent.CONTROL_LINK_CREATE.eventId
            ClinkEvent.CREATE_ICON -> ClinkEvent.CREATE_ICON.eventId
            ClinkEvent.REACTIVATE_ICON -> ClinkEvent.REACTIVATE_ICON.eventId
            ClinkEvent.CONTROL_LINK_REACTIVATE -> ClinkEvent.CONTROL_LINK_REACTIVATE.eventId
            ClinkEvent.CREATE_UNFINISHED -> ClinkEvent.CREATE_UNFINISHED.eventId
            ClinkEvent.REACTIVATE_UNFINISHED -> ClinkEvent.REACTIVATE_UNFINISHED.eventId
            ClinkEvent.END_BEFORE_CONTROL -> ClinkEvent.END_BEFORE_CONTROL.eventId
            ClinkEvent.END_IN_CONTROL_MODEL -> ClinkEvent.END_IN_CONTROL_MODEL.eventId
            ClinkEvent.END_IN_CONTROL_VIEWER -> ClinkEvent.END_IN_CONTROL_VIEWER.eventId
            ClinkEvent.END_AFTER_CONTROL -> ClinkEvent.END_AFTER_CONTROL.eventId
            ClinkEvent.CONTROL_START -> ClinkEvent.CONTROL_START.eventId
        }
        // Any value other than 0 or 1, including the default -1, is reported as "".
        val toyStateStr = when (toyState) {
            0 -> "no_toys"
            1 -> "toys"
            else -> ""
        }

        val timeUnitStr = if (timeUnit != null) {
            when (timeUnit) {
                ClinkTimeUnit.SECOND -> "sec"
                ClinkTimeUnit.MINUTE -> "min"
                ClinkTimeUnit.UNLIMITED -> "unlimited"
            }
        } else {
            ""
        }

        // For example, MINUTE with timeValue "5" gives remain2 "min" and remain5 "5". UNLIMITED
        // puts "unlimited" in both fields and ignores timeValue, and a null unit leaves both
        // empty.
        val timeResult = if (timeUnit != null) {
            when (timeUnit) {
                ClinkTimeUnit.SECOND, ClinkTimeUnit.MINUTE -> {
                    timeValue
                }

                ClinkTimeUnit.UNLIMITED -> {
                    "unlimited"
                }
            }
        } else {
            ""
        }

        // remain3 takes toyCount as an Int, so the default -1 is sent as -1, not as a blank.
        val report = EventTrack(
            page_name = "control_link",
            event = event,
            remain1 = toyStateStr,
            remain2 = timeUnitStr,
            remain3 = toyCount,
            remain4 = toyMac,
            remain5 = timeResult
        )
        val json = report.toJson()
        LogKit.d("eventTrack event: log_no->S0009,content->$json")
        // The log number matches the "S0009" written in the debug line above.
        logManager.value.addLog("S0009", json)
    }
}
