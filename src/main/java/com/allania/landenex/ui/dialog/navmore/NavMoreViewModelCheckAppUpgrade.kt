/*
 * Checks for an app upgrade and, when the request succeeds, folds the returned data into state.
 */
package com.allania.landenex.ui.dialog.navmore

import com.cylalia.buzzee.common.repository.CommonRepository
import com.cylalia.buzzee.common.scope.launchIn
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/*
* 请求升级信息，并在 AppScope（ON_DESTROY 时取消，主线程）中收集结果
* */
suspend fun SimpleSyntax<NavMoreState, NavMoreSideEffect>.checkAppUpgrade(model: NavMoreViewModel) {
    // A failed result skips reduce, so the current state stays as it was.
    CommonRepository.checkAppUpgrade().launchIn { result ->
        result.onSuccess { dataBean ->
            reduce(CheckAppUpgradeReducer(dataBean))
        }
    }
}
