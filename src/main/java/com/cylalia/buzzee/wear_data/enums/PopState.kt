/*
 * Dismiss is declared first, so it has ordinal 0.
 */
package com.cylalia.buzzee.wear_data.enums

/**
 * Whether a popup is showing.
 */
enum class PopState {
    Dismiss,
    Showing,
}
