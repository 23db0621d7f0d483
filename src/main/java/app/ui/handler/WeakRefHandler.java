/*
 * Handler whose owner can be collected while messages wait; subclasses must null-check get()
 * before use.
 */
package app.ui.handler;

import android.os.Handler;

import java.lang.ref.WeakReference;

/**
 * Handler基类,防止handler内存泄漏
 */
public class WeakRefHandler<T> extends Handler {
    protected WeakReference<T> reference;

    public WeakRefHandler(T context) {
        reference = new WeakReference<>(context);

    }

    public T get() {
        return reference != null ? reference.get() : null;
    }
}
