/*
 * Suspend function object that collects the upgrade flow into a CheckAppUpgradeCollector, so each
 * result reaches the state; it returns only when the flow completes.
 */
package com.allania.landenex.ui.dialog.navmore

import com.cylalia.buzzee.wear_data.app.bean.AppUpgrade
import kotlin.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class CheckAppUpgradeLaunch internal constructor(
    private val flow: Flow<Result<AppUpgrade?>>,
    private val syntax: SimpleSyntax<NavMoreState, NavMoreSideEffect>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        flow.collect(
            CheckAppUpgradeCollector(p1, syntax)
        )
    }
}
