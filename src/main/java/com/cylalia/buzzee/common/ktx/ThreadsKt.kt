/*
 * Schedules work on the main thread through one Handler on the main looper, which is created
 * lazily. Every delay alias forwards to runDelayed.
 */
@file:JvmName("ThreadsKt")

package com.cylalia.buzzee.common.ktx

import android.os.Handler
import android.os.Looper

/**
 * lazy is synchronized by default, so concurrent first calls still create a single Handler.
 */
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Runs action on the main thread after delayTime ms. */
fun runDelayed(delayTime: Long, action: () -> Unit) {
    mainHandler.postDelayed({ action() }, delayTime)
}

fun runAfter(delayTime: Long, action: () -> Unit) = runDelayed(delayTime, action)

fun postDelayedOnMain(delayTime: Long, action: () -> Unit) = runDelayed(delayTime, action)

/** Runs action on the main thread after this many ms. */
fun Long.delayExecuted(action: () -> Unit) = runDelayed(this, action)

/** Runs body on the main thread: at once when already there, else posted to the main looper. */
internal object SentryKit {
    inline fun <T> dispatchToMainThread(crossinline body: () -> T) {
        // Comparing loopers lets a call that is already on the main thread run body inline and
        // synchronously. Its return value is discarded either way.
        if (Looper.myLooper() == Looper.getMainLooper()) body()
        else Handler(Looper.getMainLooper()).post { body() }
    }
}
