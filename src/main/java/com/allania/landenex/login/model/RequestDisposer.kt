/*
 * Wraps an Rx Disposable as a function that disposes it when invoked.
 */
package com.allania.landenex.login.model

import io.reactivex.disposables.Disposable

class RequestDisposer(private val executeRequest: Disposable) : () -> Unit {
    override fun invoke() {
        executeRequest.dispose()
    }
}
