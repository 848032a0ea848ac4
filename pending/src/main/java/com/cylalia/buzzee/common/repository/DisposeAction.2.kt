package com.cylalia.buzzee.common.repository

import io.reactivex.disposables.Disposable

/**
 * Lets a Disposable be passed where a plain function is expected, such as awaitClose.
 */
class DisposeAction(
    private val executeRequest: Disposable,
) : () -> Unit {
    override fun invoke() {
        executeRequest.dispose()
    }
}
