/*
 * Handles each upgrade-check result from the flow: on success it stores any non-null upgrade info
 * in MMKV and reduces the state with it.
 */
package com.allania.landenex.ui.dialog.navmore

import com.cylalia.buzzee.common.mmkv.MMKVStore
import com.cylalia.buzzee.wear_data.app.bean.AppUpgrade
import kotlin.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class CheckAppUpgradeCollector(
    private val scope: CoroutineScope,
    private val syntax: SimpleSyntax<NavMoreState, NavMoreSideEffect>
) : FlowCollector<Result<AppUpgrade?>> {
    override suspend fun emit(value: Result<AppUpgrade?>) {
        // A failed Result is ignored, so the state stays as it was; a successful null still
        // reduces, with null info.
        if (value.isSuccess) {
            val appUpgrade = value.getOrNull()?.also { MMKVStore.saveAppUpgradeInfo(it) }
            syntax.reduce(CheckAppUpgradeReducer(appUpgrade))
        }

    }
}
