/*
 * Gives every type a toJson that serialises through one shared Gson.
 */
package com.cylalia.buzzee.wear_data.tracker

import com.google.gson.Gson

private val trackGson = Gson()

/** The tracking record as the JSON the tracker sends. */
fun Any.toJson(): String = trackGson.toJson(this)
