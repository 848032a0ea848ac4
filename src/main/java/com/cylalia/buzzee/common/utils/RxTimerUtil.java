/*
 * Runs a repeating one-second timer whose ticks are delivered on the main thread, and lets it be
 * stopped through a single static Disposable.
 */
package com.cylalia.buzzee.common.utils;

import com.allania.landenex.ui.webmain.WebMainFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * RxJava 实现定时器
 * */
public class RxTimerUtil {
    public static Disposable timerDisposable;

    /**
     * Emits 0, 1, 2 and so on, starting one second after subscribing. Each start overwrites
     * timerDisposable, so cancel() stops only the most recent timer.
     */
    public static void start(WebMainFragment next) {
        /**
         * 创建一个被观察者
         */
        Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TickObserver(next));
    }

    /**
     * Disposes and clears the stored timer; calling it again, or before start, does nothing.
     */
    public static void cancel() {
        Disposable disposable = timerDisposable;
        if (disposable != null) {
            disposable.dispose();
            timerDisposable = null;
        }
    }

    /**
     * 定时器回调
     */
    public interface IRxNext {
        /**
         * num is the tick count from Observable.interval, starting at 0.
         */
        void onTick(long num);
    }
}
