/*
 * Passes a block to SentryKit.dispatchToMainThread; the block's result is not returned.
 */
package com.cylalia.buzzee.common.ktx

internal inline fun <T> runMainThread(crossinline runnable: () -> T) {
    SentryKit.dispatchToMainThread(body = runnable)
}
