/*
 * Helpers that bind Flow collection to an Android lifecycle or a coroutine scope, plus a
 * one-second countdown timer built on a flow. Lifecycle-bound collection runs only while the owner
 * is at least the given state and stops when its lifecycleScope is cancelled.
 */
package com.cylalia.buzzee.common.ktx

import android.content.pm.ApplicationInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.component.dxutilcode.lib.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * flowWithLifecycle stops upstream collection when the lifecycle falls below state and restarts it
 * on return, so logging and action run only while active; the Job is not returned.
 */
fun <T> Flow<T>.launchAndCollectIn(
    owner: LifecycleOwner,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (T) -> Unit
) {
    onEach {
        // Each emitted value is logged only in debuggable builds
        val context = appContext()
        if ((context.packageManager.getApplicationInfo(context.packageName, 0).flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            LogUtils.f(
                """
            launchAndCollectIn by ${owner::class.simpleName}
            Data: ${it.toJson()}
        """.trimIndent()
            )
        }
        action(it)
    }.flowWithLifecycle(owner.lifecycle, state).launchIn(owner.lifecycleScope)
}

inline fun <T> LifecycleOwner.collectWhenStarted(
    state: Lifecycle.State,
    flow: Flow<T>,
    crossinline action: suspend (value: T) -> Unit
) {
    lifecycleScope.launch {
        // The block is cancelled below state and relaunched on return, so a cold flow is collected
        // again from its start.
        lifecycle.repeatOnLifecycle(state) {
            flow.collect {
                action(it)
            }
        }
    }
}

inline fun <T> Flow<T>.launchIn(
    scope: CoroutineScope,
    crossinline action: suspend CoroutineScope.(value: T) -> Unit
): Job = scope.launch {
    this@launchIn.collect {
        action(it)
    }
}

/**
 * For total 3, ticks 3, 2 and 1 come at zero, one and two seconds, and onFinish follows at three
 * seconds. A total of zero or less calls onStart and then onFinish at once. onFinish also runs if
 * the returned Job is cancelled.
 */
fun countDownCoroutines(
    total: Int,
    scope: CoroutineScope,
    onTick: (Int) -> Unit = {},
    onStart: () -> Unit = {},
    onFinish: () -> Unit = {}
): Job = flow {
    // Emits total, total - 1, ..., 1 with one second between values
    var current = total
    while (current > 0) {
        emit(current)
        delay(1000)
        current--
    }
}.onStart { onStart() }
    .onCompletion { onFinish() }
    .onEach { onTick(it) }
    .launchIn(scope)
