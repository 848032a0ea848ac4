/*
 * Collects a save-config result flow until it completes, handing the calling scope to the
 * collector.
 */
package com.allania.landenex.ui.dialog.navmore

import arrow.core.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun CoroutineScope.collectSaveConfig(flow: Flow<Either<*, *>>) {
    flow.collect(NavMoreViewModelSaveConfigCollector(this))
}
