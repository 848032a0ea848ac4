/*
 * Maps expand, fold and change message view states to lowercase strings.
 */
package com.cylalia.buzzee.wear_data.tracker

enum class MessageViewStatus(val type: String) {
    EXPAND("expand"),
    FOLD("fold"),
    CHANGE("change");
}
