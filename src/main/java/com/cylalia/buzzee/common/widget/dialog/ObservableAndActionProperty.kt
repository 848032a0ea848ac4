package com.cylalia.buzzee.common.widget.dialog

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Passes a changed value to [beforeChange], then runs [afterChange]; equal values are ignored.
 */
internal class ObservableAndActionProperty<T>(
    initialValue: T,
    private val beforeChange: (T) -> Unit,
    private val afterChange: () -> Unit
) : ObservableProperty<T>(initialValue) {

    /**
     * Runs after the new value is stored, so reading the property inside the callbacks yields the
     * new value.
     */
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        // Uses equals, so setting an equal value, such as null again or the same color int, runs
        // neither callback.
        if (oldValue != newValue) {
            // The observer always runs before the action, so the action sees any state the
            // observer set up.
            beforeChange.invoke(newValue)
            afterChange.invoke()
        }
    }
}
