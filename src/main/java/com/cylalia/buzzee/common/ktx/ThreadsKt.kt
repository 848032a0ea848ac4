@file:JvmName("ThreadsKt")

package com.cylalia.buzzee.common.ktx

import android.os.Handler
import android.os.Looper

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Runs action on the main thread after delayTime ms. */
fun runDelayed(delayTime: Long, action: () -> Unit) {
    mainHandler.postDelayed({ action() }, delayTime)
}

fun runAfter(delayTime: Long, action: () -> Unit) = runDelayed(delayTime, action)

fun postDelayedOnMain(delayTime: Long, action: () -> Unit) = runDelayed(delayTime, action)

/** Runs action on the main thread after this many ms. */
fun Long.delayExecuted(action: () -> Unit) = runDelayed(this, action)
