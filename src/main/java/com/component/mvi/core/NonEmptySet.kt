/*
 * Supplies a property delegate that returns its stored value as any type, and a read-only set that
 * always reports itself non-empty.
 */
package com.component.mvi.core

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

@JvmInline
public value class SelfReference<T>(private val value: Nothing?) : ReadOnlyProperty<Any?, T> {

    /**
     * The stored type is Nothing?, so the unchecked cast yields null typed as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value as T
}

public class NonEmptySet<out T> internal constructor(
    private val elements: Set<T>
) : AbstractSet<T>() {

    override val size: Int
        get() = elements.size

    /**
     * Returns false whatever the contents, so callers of the internal constructor must pass a
     * non-empty set.
     */
    override fun isEmpty(): Boolean = false

    override fun iterator(): Iterator<T> = elements.iterator()

    /**
     * Uses AbstractSet equality, which matches any Set with the same elements.
     */
    override fun equals(other: Any?): Boolean = super.equals(other)

    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "NonEmptySet(${elements.joinToString()})"

    public companion object
}
