// Stand-in for LoadSir's LoadService (com.kingja.loadsir, served by no registry here): swaps the registered
// view for a callback's view and back, inside a FrameLayout that took the view's place.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService<T> {

    private final FrameLayout loadLayout;
    private final View successView;
    private final Context context;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> views = new HashMap<>();
    private Class<? extends Callback> currentCallback;

    LoadService(Object target, List<Callback> registered, Class<? extends Callback> defaultCallback) {
        // Only a View can be registered in this stub, and any other target throws here; LoadSir
        // itself also accepts an Activity, whose content view it wraps.
        if (!(target instanceof View)) {
            throw new IllegalArgumentException("LoadSir can only register a View");
        }
        successView = (View) target;
        context = successView.getContext();
        loadLayout = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) successView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(successView);
            ViewGroup.LayoutParams params = successView.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(loadLayout, index, params);
        }
        loadLayout.addView(successView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        views.put(SuccessCallback.class, successView);
        currentCallback = SuccessCallback.class;
        for (Callback callback : registered) {
            callbacks.put(callback.getClass(), callback);
        }
        if (defaultCallback != null && defaultCallback != SuccessCallback.class) {
            showCallback(defaultCallback);
        }
    }

    /** The layout that now holds the registered view (for a view without parent: the view to hand out). */
    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return currentCallback;
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> callback) {
        View view = obtainView(callback);
        for (View each : views.values()) {
            each.setVisibility(each == view ? View.VISIBLE : View.GONE);
        }
        currentCallback = callback;
    }

    /** Hands the callback's view (inflated now if not yet) to transport. */
    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        transport.order(context, obtainView(callback));
        return this;
    }

    private View obtainView(Class<? extends Callback> type) {
        View view = views.get(type);
        if (view == null) {
            Callback callback = callbacks.get(type);
            if (callback == null) {
                throw new IllegalArgumentException(type.getSimpleName() + " is not added to LoadSir");
            }
            view = callback.obtainRootView(context);
            view.setVisibility(View.GONE);
            loadLayout.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            views.put(type, view);
        }
        return view;
    }
}
