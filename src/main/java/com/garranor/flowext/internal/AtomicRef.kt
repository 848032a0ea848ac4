/*
 * Holds a nullable value in an AtomicReference that starts as null.
 */
package com.garranor.flowext.internal

import java.util.concurrent.atomic.AtomicReference

internal class AtomicRef<T> {
    val ref: AtomicReference<T?> = AtomicReference(null)
}
