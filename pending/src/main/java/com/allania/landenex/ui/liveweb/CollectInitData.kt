/*
 * Feeds each initDataEvent value to an InitDataCollector for this scope and fragment until the
 * flow ends.
 */
package com.allania.landenex.ui.liveweb

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.collectInitData(initDataEvent: Flow<*>, fragment: MainWebViewFragmentNew) {
    initDataEvent.collect(InitDataCollector(this, fragment))
}
