@file:Suppress("NOTHING_TO_INLINE")

package com.component.mvi.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Collect this [Flow] in provided [action]. Hold on [minActiveState] lifecycle
 */
inline fun <T> Flow<T>.collectIn(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    noinline action: suspend (T) -> Unit
) {
    // The launch is tied to lifecycleScope, so it ends when the owner is destroyed.
    owner.lifecycleScope.launch {
        // Collection is cancelled when the owner drops below minActiveState and restarts from
        // scratch on return.
        owner.repeatOnLifecycle(minActiveState) {
            Timber.d("Start collecting $owner $minActiveState...")
            this@collectIn.collect(action)
        }
    }
}
