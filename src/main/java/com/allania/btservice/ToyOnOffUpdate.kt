/*
 * Collects a switch-configuration flow with a ToyOnOffCollector, suspending until the flow
 * completes.
 */
package com.allania.btservice

import com.cylalia.buzzee.wear_data.toy.bean.ToySwitchConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun Flow<Result<ToySwitchConfig>>.collectToyOnOffConfig(scope: CoroutineScope) {
    collect(ToyOnOffCollector(scope))
}
