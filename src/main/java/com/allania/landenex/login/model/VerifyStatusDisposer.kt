/*
 * Adapts a Disposable into a () -> Unit that disposes it when called.
 */
package com.allania.landenex.login.model

import io.reactivex.disposables.Disposable

/**
 * 网络请求的关闭与清理
 */
class VerifyStatusDisposer(private val executeRequest: Disposable) : () -> Unit {

    override fun invoke() {
        executeRequest.dispose()
    }
}
