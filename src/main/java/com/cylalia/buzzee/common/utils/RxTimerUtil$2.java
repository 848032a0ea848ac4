/*
 * Observer used by RxTimerUtil.start. It stores its subscription in the shared static
 * timerDisposable and forwards each tick count to an IRxNext callback, which is the
 * WebMainFragment passed in.
 */
package com.cylalia.buzzee.common.utils;

import com.allania.landenex.ui.webmain.WebMainFragment;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * 每次计时回调 IRxNext
 */
class TickObserver implements Observer<Long> {
    public final RxTimerUtil.IRxNext next;

    public TickObserver(WebMainFragment next) {
        this.next = next;
    }

    @Override
    public final void onSubscribe(@NonNull Disposable d) {
        RxTimerUtil.timerDisposable = d;
    }

    @Override
    public final void onNext(@NonNull Long aLong) {
        // The callback is read into a local before the null check; a null callback turns every
        // tick into a no-op.
        RxTimerUtil.IRxNext next = this.next;
        if (next != null) {
            next.onTick(aLong);
        }
    }

    @Override
    public final void onError(@NonNull Throwable e) {
    }

    @Override
    public final void onComplete() {
    }
}
