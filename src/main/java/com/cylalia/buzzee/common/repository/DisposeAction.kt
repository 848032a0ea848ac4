/*
 * Wraps an Rx Disposable as a no-argument function whose call disposes it.
 */
package com.cylalia.buzzee.common.repository

import io.reactivex.disposables.Disposable

class DisposeAction(private val executeRequest: Disposable) : () -> Unit {
    override fun invoke() = executeRequest.dispose()
}
