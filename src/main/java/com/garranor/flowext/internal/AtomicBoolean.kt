/*
 * Wraps a java.util.concurrent AtomicBoolean, exposed through the flag property.
 */
package com.garranor.flowext.internal

internal class AtomicBoolean(initial: Boolean = false) {
    val flag = java.util.concurrent.atomic.AtomicBoolean(initial)
}
