/*
 * Observer that stores its subscription in RxTimerUtil.timerDisposable so cancel() can stop it,
 * and calls cancel() on error or completion; ticks are ignored.
 */
package com.cylalia.buzzee.common.utils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * 结束或出错时停止计时
 */
class TimerCancelObserver implements Observer<Long> {

    @Override
    public final void onSubscribe(@NonNull Disposable d) {
        RxTimerUtil.timerDisposable = d;
    }

    @Override
    public final void onNext(@NonNull Long aLong) {
    }

    @Override
    public final void onError(@NonNull Throwable e) {
        RxTimerUtil.cancel();
    }

    @Override
    public final void onComplete() {
        RxTimerUtil.cancel();
    }
}
