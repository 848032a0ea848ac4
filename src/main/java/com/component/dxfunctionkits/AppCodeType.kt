/*
 * ForbiddenUseApp takes these and logs their codes with each result.
 */
package com.component.dxfunctionkits

/** The apps of the kit, by their app code. */
enum class AppCodeType(val appCode: String) {
    CONNECT("1001"),
    LANDENEX("1004"),
}
