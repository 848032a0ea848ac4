/*
 * Adapts an RxJava Disposable into a function that disposes it when invoked.
 */
package com.cylalia.buzzee.common.repository

import io.reactivex.disposables.Disposable

class VerifyManageDisposable constructor(
    private val disposable: Disposable
) : () -> Unit {
    override fun invoke() {
        disposable.dispose()
    }
}
