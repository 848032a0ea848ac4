/*
 * Runs a callback when a lifecycle owner is destroyed, by adding an observer to its lifecycle.
 */
package com.cylalia.buzzee.common.ktx

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Runs onDestroy once the owner's lifecycle reaches ON_DESTROY. */
fun LifecycleOwner.doOnLifecycle(onDestroy: () -> Unit = {}) {
    // An owner that is already destroyed delivers no event, so in that case the callback never
    // runs.
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) = onDestroy()
    })
}
