/*
 * Wraps a Disposable as a no-argument function that disposes it when invoked.
 */
package com.cylalia.buzzee.common.repository

import io.reactivex.disposables.Disposable

class UnBindToyDisposeAction(private val executeRequest: Disposable) :
    () -> Unit {
    override fun invoke() {
        executeRequest.dispose()
    }
}
