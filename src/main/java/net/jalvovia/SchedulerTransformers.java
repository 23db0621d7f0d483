/*
 * Supplies reusable ObservableTransformers, applied with compose, that fix which threads an Rx
 * chain subscribes, unsubscribes and delivers on.
 */
package net.jalvovia;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Rx线程切换
 *
 */
public class SchedulerTransformers {
    public static <T> ObservableTransformer<T, T> ioToMain() {
        ObservableTransformer<T, T> transformer = new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Subscription and disposal run on the io pool, and results are delivered on the
                // Android main thread, so observer callbacks may touch views.
                return upstream
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
        return transformer;
    }

    public static <T> ObservableTransformer<T, T> ioToIo() {
        ObservableTransformer<T, T> transformer = new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Without observeOn, downstream operators and the observer receive items on the io
                // thread that produced them.
                return upstream
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .unsubscribeOn(io.reactivex.schedulers.Schedulers.io());

            }
        };
        return transformer;
    }
}
