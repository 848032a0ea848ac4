/*
 * Calls subscribeOn(io) and then observeOn(the given scheduler), so upstream work runs on io and
 * downstream signals arrive on the scheduler the caller chose.
 */
package com.component.dxhttp

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import org.reactivestreams.Publisher

/**
 * 线程切换：在io线程订阅，在observeScheduler上观察
 */
class ObserveOnTransformer<T>(private val observeScheduler: Scheduler) : FlowableTransformer<T, T> {
    override fun apply(upstream: Flowable<T>): Publisher<T> {
        return upstream.subscribeOn(Schedulers.io()).observeOn(observeScheduler)
    }
}
