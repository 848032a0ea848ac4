/*
 * Collects a rules flow into a new ConfigCollector bound to the view and presenter; launch
 * suspends until the flow completes, handling each result in order.
 */
package com.allania.landenex.login.ui.presenter

import arrow.core.Either
import com.allania.landenex.login.ui.view.ILoginView
import com.cylalia.buzzee.common.bean.RuleData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ConfigLaunch(
    private val flow: Flow<Either<Throwable, List<RuleData>>>,
    private val view: ILoginView,
    private val presenter: LoginPresenter
) {

    suspend fun launch(scope: CoroutineScope) {
        flow.collect(ConfigCollector(scope, view, presenter))
    }
}
