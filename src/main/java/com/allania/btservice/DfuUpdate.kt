/*
 * Extension that drains a flow of DFU query results into a DfuUpdateCollector, which updates and
 * caches the given toy profile.
 */
package com.allania.btservice

import arrow.core.Either
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun Flow<Either<NetException, String>>.collectDfuUpdate(scope: CoroutineScope, toyProfile: ToyProfile) {
    collect(DfuUpdateCollector(scope, toyProfile))
}
