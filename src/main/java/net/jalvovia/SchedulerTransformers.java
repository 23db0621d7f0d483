package net.jalvovia;

import f.a.b0;
import f.a.g0;
import f.a.h0;

/**
 * Rx线程切换
 *
 */
public class SchedulerTransformers {
    /**
     * Subscription and disposal happen on one scheduler, and results are delivered on the one
     * passed to observeOn.
     */
    public static <T> h0<T, T> ioToMain() {
        h0<T, T> transformer = new h0<T, T>() {
            @Override
            public g0<T> a(b0<T> upstream) {
                return upstream
                        .subscribeOn(f.a.e1.b_2.c())
                        .unsubscribeOn(f.a.e1.b_2.c())
                        .observeOn(f.a.s0.d.a_2.c());
            }
        };
        return transformer;
    }

    /**
     * With no observeOn, downstream runs on the upstream's threads.
     */
    public static <T> h0<T, T> ioToIo() {
        h0<T, T> transformer = new h0<T, T>() {
            @Override
            public g0<T> a(b0<T> upstream) {
                return upstream
                        .subscribeOn(f.a.e1.b_2.c())
                        .unsubscribeOn(f.a.e1.b_2.c());

            }
        };
        return transformer;
    }
}
