/*
 * Delivers request results through ResultCallback with optional cache-first display: constructors
 * given a cache key call onSuccess at once with any object stored under that key, and onNext
 * passes each response, this callback and the key to ResponseHandler.
 */
package net.jalvovia;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.net.error.ApiErrorHandler;
import app.net.error.ApiException;
import app.net.error.ResponseHandler;

import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.utils.ObjectCache;

import io.reactivex.Observer;

public abstract class CachedObserver<T> implements Observer<T>, ResultCallback<T> {
    private Context context;
    private BasePresenter baseView;
    private String cacheKey;

    public CachedObserver(Context context, BasePresenter baseView) {
        this.context = context;
        this.baseView = baseView;
    }

    @Override
    public void onNext(@NonNull T response) {
        // cacheKey is null when the two-argument constructor was used.
        ResponseHandler.handleResponse(context, response, this, cacheKey);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Exceptions are mapped by ApiErrorHandler; Errors and other non-Exception throwables get
        // code 1000.
        if (e instanceof Exception) {
            ApiException apiException = ApiErrorHandler.toApiException(e);
            onFailure(apiException);
        } else {
            ApiException apiException = new ApiException(e, 1000);
            onFailure(apiException);
        }
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        if (baseView != null) baseView.addDisposable(d);
    }

    @Override
    public void onComplete() {

    }

    public CachedObserver(Context context, BasePresenter baseView, String cacheKey) {
        this.context = context;
        this.baseView = baseView;
        this.cacheKey = cacheKey;
        if (!TextUtils.isEmpty(cacheKey)) {
            Object cache = ObjectCache.get(cacheKey);
            // onSuccess runs inside this constructor, before any subclass field initializers or
            // constructor body have run, and before the request is subscribed.
            if (cache != null) onSuccess((T) cache);
        }
    }

    public CachedObserver(Context context, BasePresenter baseView, String cacheKey, boolean needQuery) {
        this.context = context;
        this.baseView = baseView;
        this.cacheKey = cacheKey;
        // needQuery true skips the cached value, so only the network result is delivered.
        if (!TextUtils.isEmpty(cacheKey) && !needQuery) {
            Object cache = ObjectCache.get(cacheKey);
            if (cache != null) onSuccess((T) cache);
        }
    }
}
