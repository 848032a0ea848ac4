/*
 * Maps the two screen orientations to their type strings, horizontally or vertically.
 */
package com.cylalia.buzzee.wear_data.tracker

enum class Screen(val type: String) {
    LANDSCAPE("horizontally"),
    PORTRAIT("vertically"),
}
