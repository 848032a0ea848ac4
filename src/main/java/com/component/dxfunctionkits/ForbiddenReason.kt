/*
 * Reported by ForbiddenUseApp; the checks run in this order and the first match wins.
 */
package com.component.dxfunctionkits

/** Why the app may not be used here. */
enum class ForbiddenReason {
    LANGUAGE,
    REGION,
    MOBILE_NETWORK,
}
