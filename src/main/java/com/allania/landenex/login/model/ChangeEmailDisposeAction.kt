/*
 * Wraps a Disposable as a no-argument function that disposes it when invoked.
 */
package com.allania.landenex.login.model

import io.reactivex.disposables.Disposable

internal class ChangeEmailDisposeAction(val disposable: Disposable) : () -> Unit {
    override fun invoke() {
        disposable.dispose()
    }
}
