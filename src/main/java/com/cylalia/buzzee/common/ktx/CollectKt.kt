/*
 * Collects a flow in a scope chosen from the caller: an owner's lifecycle scope, or AppScope for
 * anything else, including null.
 */
package com.cylalia.buzzee.common.ktx

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cylalia.buzzee.common.scope.AppScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects the flow in owner's lifecycle scope when owner has a lifecycle, else in an app-wide
 * scope, calling action for each value.
 */
fun <T> Flow<T>.collectIn(owner: Any?, action: suspend (T) -> Unit): Job {
    // In lifecycleScope the collection is cancelled when the owner is destroyed. The AppScope
    // fallback has no such tie, so the returned Job is the only handle for stopping it.
    val scope = (owner as? LifecycleOwner)?.lifecycleScope ?: AppScope()
    return scope.launch { collect { action(it) } }
}
