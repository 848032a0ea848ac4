/*
 * Lets an RxJava Disposable be called as a plain no-argument function, disposing the request
 * either way.
 */
package com.allania.landenex.login.model

import io.reactivex.disposables.Disposable

// 通道关闭时取消请求
class GetConfigDispose(private val executeRequest: Disposable) : () -> Unit {
    override fun invoke() {
        disposeRequest()
    }

    fun disposeRequest() {
        executeRequest.dispose()
    }
}
