/*
 * Adapts an RxJava Disposable into a function that disposes it when invoked.
 */
package com.cylalia.buzzee.common.repository

import io.reactivex.disposables.Disposable

internal class PrivacySwitchGetDispose(private val executeRequest: Disposable) : () -> Unit {
    override fun invoke() {
        executeRequest.dispose()
    }
}
