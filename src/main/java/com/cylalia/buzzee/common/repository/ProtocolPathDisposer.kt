/*
 * Wraps a Disposable as a no-argument function that disposes the request when invoked.
 */
package com.cylalia.buzzee.common.repository

import io.reactivex.disposables.Disposable

private class ProtocolPathDisposer(private val executeRequest: Disposable) : () -> Unit {
    override fun invoke() {
        executeRequest.dispose()
    }

}
