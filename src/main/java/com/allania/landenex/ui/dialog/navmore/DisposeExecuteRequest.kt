/*
 * Function object that disposes the held RxJava disposable each time it is called.
 */
package com.allania.landenex.ui.dialog.navmore

import io.reactivex.disposables.Disposable

internal class DisposeExecuteRequest(private val executeRequest: Disposable) : () -> Unit {
    override fun invoke() {
        executeRequest.dispose()
    }
}
