/*
 * Lists entry types by string; FEEDBACK is the only entry whose string, "report", differs from its
 * name.
 */
package com.cylalia.buzzee.wear_data.tracker

//入口类型
enum class RemoveDisguiseType(val type: String) {
    SCAN_CODE("scan_code"),
    ADD_CAMSITE("add_camsite"),
    CONNECT_TOY("connect_toy"),
    FEEDBACK("report"),
    CONNECT_APP("connect_app"),
    CONNECT_USED("connect_used"),
    REMOVED_DISGUISING("removed_disguising");
}
