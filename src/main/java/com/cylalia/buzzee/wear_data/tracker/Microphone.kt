/*
 * Maps microphone states to strings: ENABLE carries "open", DISABLE "close".
 */
package com.cylalia.buzzee.wear_data.tracker

enum class Microphone(val type: String) {
    ENABLE("open"),
    DISABLE("close");
}
