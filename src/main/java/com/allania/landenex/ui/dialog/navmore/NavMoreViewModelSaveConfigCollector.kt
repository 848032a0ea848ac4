package com.allania.landenex.ui.dialog.navmore

import arrow.core.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * The scope is held but never used, so emitted values are discarded.
 */
class NavMoreViewModelSaveConfigCollector(private val scope: CoroutineScope) : FlowCollector<Either<*, *>> {

    override suspend fun emit(value: Either<*, *>) {
        // Results of saving the configuration are not handled.
    }
}
