/*
 * Each page string is the entry's name in lowercase; for example, LIVING_END is living_end.
 */
package com.cylalia.buzzee.wear_data.enums

/**
 * The page the feedback screen was opened from; page is the value reported with the feedback.
 */
enum class FeedbackPage(val page: String) {
    LIVING_END("living_end"),
    MINE("mine"),
    UNLOCK("unlock"),
}
