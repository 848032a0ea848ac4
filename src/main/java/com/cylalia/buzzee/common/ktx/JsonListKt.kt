/*
 * Serialises collections, arrays and maps through Any.toJson, and turns arrays into lists first.
 */
package com.cylalia.buzzee.common.ktx

/** The list as JSON; "" for null. */
fun Collection<*>?.listToJson(): String = (this as Any?).toJson()

fun Array<*>?.listToJson(): String = this?.toList().listToJson()

fun Map<*, *>?.listToJson(): String = (this as Any?).toJson()
