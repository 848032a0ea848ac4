package com.cylalia.buzzee.common.ktx

/** The same as [Any.toJson], called with the object as argument. */
fun toJson(any: Any?): String = any.toJson()
