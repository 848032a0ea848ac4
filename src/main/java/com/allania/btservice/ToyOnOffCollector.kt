/*
 * Stores each successful switch configuration as the toy session's toyOnOffData, replacing the old
 * value; failures are ignored.
 */
package com.allania.btservice

import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.toy.bean.ToySwitchConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ToyOnOffCollector(
    val scope: CoroutineScope,
) : FlowCollector<Result<ToySwitchConfig>> {
    override suspend fun emit(value: Result<ToySwitchConfig>) {
        if (value.isSuccess) {
            // Cannot throw, because isSuccess was checked above.
            val data = value.getOrThrow()
            WearData.getInstance().toySession.toyOnOffData = data
        }
    }

}
