/*
 * Marks entering or leaving a page; entries carry no extra value.
 */
package com.cylalia.buzzee.wear_data.tracker

enum class PageStatus {
    IN, OUT
}
