/*
 * Plain-function forms of the register and unregister extensions.
 */
package com.cylalia.buzzee.common.ktx

fun register(subscriber: Any) = subscriber.register()

fun unregister(subscriber: Any) = subscriber.unregister()
