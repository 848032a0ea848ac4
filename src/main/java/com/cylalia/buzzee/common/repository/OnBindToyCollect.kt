/*
 * Feeds every result of the flow to an OnBindToyResponseCollector bound to the calling scope.
 */
package com.cylalia.buzzee.common.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.collectOnBindToy(flow: Flow<Result<String>>) =
    flow.collect(OnBindToyResponseCollector(this))
