/*
 * Coroutine helpers that run callbacks on a fixed cadence: a repeating task, a countdown to zero
 * and an up-counting timer. Each launches one coroutine in the receiver scope and returns its Job,
 * so cancelling that Job or the scope stops the loop.
 */
package com.cylalia.buzzee.common.ktx

import androidx.lifecycle.LifecycleCoroutineScope
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

fun LifecycleCoroutineScope.runTaskPeriodically(
    timeUnit: TimeUnit,
    dispatcher: MainCoroutineDispatcher,
    block: () -> Unit
): Job {
    val job = launch(dispatcher) {
        // 처음에 timeUnit 기준 3만큼 대기
        delay(timeUnit.toMillis(3))

        // 이후 루프 실행
        while (isActive) {
            block()
            // The period is measured from the end of block, so a slow block stretches each cycle.
            delay(timeUnit.toMillis(3)) // timeUnit 기준 3마다 반복 실행
        }
    }
    var onCancel: (() -> Unit)? = null
    job.invokeOnCompletion { cause ->
        if (cause is CancellationException) {
            onCancel?.invoke()
        }
    }
    return job
}

fun CoroutineScope.startCountdown(
    seconds: Int,
    onTick: (Int) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onFinish: () -> Unit = {},
    onCancelled: () -> Unit = {},
): Job {
    return launch {
        try {
            flow {
                // With seconds = 3 it emits 3, 2, 1, 0, which is four ticks, and onFinish comes
                // about four seconds after start because a delay follows the final 0. A negative
                // value emits nothing and finishes at once.
                for (time in seconds downTo 0) {
                    emit(time)
                    delay(1000)
                }
            }.onEach { currentTime ->
                onTick(currentTime)
            }.catch { error ->
                if (error is CancellationException) throw error // CancellationException은 다시 throw (취소 처리)
                // The rethrow reaches the outer catch, which passes the error to onError once.
                throw error
            }.onCompletion { cause ->
                if (cause is CancellationException) {
                    onCancelled()
                } else if (cause == null) {
                    onFinish()
                }
            }
                .flowOn(Dispatchers.Main)
                .collect()
        } catch (error: CancellationException) {
            // Cancellation is already reported through onCompletion above.
            throw error
        } catch (error: Throwable) {
            // 일반적인 에러 처리
            onError(error)
        }
    }
}

fun CoroutineScope.startTimer(
    initialTime: Int,
    onTick: (Int) -> Unit,
    onCancelled: () -> Unit = {},
) : Job {
    val job = launch {
        var time = initialTime
        while (isActive) {
            // Post-increment means the first tick reports initialTime itself, then one higher each
            // second.
            onTick(time++)
            delay(1000)
        }
    }
    // An exception thrown by onTick fails the job without calling onCancelled.
    job.invokeOnCompletion {throwable ->
        if (throwable is CancellationException){
            onCancelled()
        }
    }
    return job
}
