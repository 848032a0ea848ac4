/*
 * Event data telling which Close panel, more popup or rules, was dismissed.
 */
package com.cylalia.buzzee.wear_data

data class DialogCloseEvent(val close: Close)
