/*
 * Enum of the click kinds a CloseEvent carries in its action field.
 */
package com.cylalia.buzzee.common.event

import androidx.annotation.Keep

@Keep
enum class ClickAction {
    CLOSE,
    BACK,
}
