/*
 * Lists the control-link tracking events; each constant carries the lowercase event id that
 * ClinkTrackerManager puts in the report's event field.
 */
package com.cylalia.buzzee.common.manager

enum class ClinkEvent(val eventId: String){
    CONTROL_LINK_ENTER("control_link_enter"),
    CONTROL_LINK_CONNECT("control_link_connect"),
    CONTROL_LINK_CREATE("control_link_create"),
    CREATE_ICON("create_icon"),
    REACTIVATE_ICON("reactivate_icon"),
    CONTROL_LINK_REACTIVATE("control_link_reactivate"),
    CREATE_UNFINISHED("create_unfinished"),
    REACTIVATE_UNFINISHED("reactivate_unfinished"),
    END_BEFORE_CONTROL("end_before_control"),
    END_IN_CONTROL_MODEL("end_in_control_model"),
    END_IN_CONTROL_VIEWER("end_in_control_viewer"),
    END_AFTER_CONTROL("end_after_control"),
    CONTROL_START("control_start"),
}
