/*
 * Shows at most one toast at a time from a layout resource: each show cancels the current toast
 * and replaces it, so repeated calls update at once instead of queueing. The inflated view is
 * cached weakly by layout id and returned to the caller so its content can be set. The Toast
 * itself is built and shown on the main thread through a posted Runnable. Gravity and offsets are
 * static settings applied to every later toast.
 */
package com.galdara.commonbase.baselib.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.LayoutRes;

import com.galdara.commonbase.baselib.base.CommonApplication;

import java.lang.ref.WeakReference;

/**
 * <pre>
 *     desc  : 只显示一个Toast<br>
 *             不等Toast消失后才去显示下一个Toast<br>
 *             一直show,会一直更新显示内容
 * </pre>
 */
public final class ToastUtils {

    private ToastUtils() {
        // Throws even if the constructor is reached by reflection; the class is used only through
        // its static methods.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }
    /**
     * Bound to the main looper, so toasts are created there whatever thread the caller is on.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * The toast now showing; assigned only inside the posted Runnable.
     */
    private static Toast toast;
    /**
     * Held weakly so the view can be collected while nothing uses it; it is reused only while
     * still alive.
     */
    private static WeakReference<View> cachedView;
    // 上一个toast布局的layout id
    private static int cachedLayoutId = -1;
    private static int gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    private static int xOffset = 0;
    private static int yOffset = 0;

    /**
     * 取消吐司显示
     */
    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    /**
     * 加载吐司的view
     */
    private static View inflateView(@LayoutRes int layoutId) {
        // The same layout id with a live cached view returns that same view, so two quick calls
        // share it and the second text overwrites the first.
        if (cachedLayoutId == layoutId) {
            if (cachedView != null) {
                View cachedViewTemp = cachedView.get();
                if (cachedViewTemp != null) {
                    return cachedViewTemp;
                }
            }
        }
        LayoutInflater inflate =
                (LayoutInflater) CommonApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflate.inflate(layoutId, null);
        cachedView = new WeakReference<>(rootView);
        cachedLayoutId = layoutId;
        return rootView;
    }

    private static void applyGravity() {
        // Needs a non-null toast, so it is called only right after one is created.
        toast.setGravity(gravity, xOffset, yOffset);
    }

    /**
     * @param gravity  @see {@link android.view.Gravity}
     */
    public static void setGravity(int gravity, int xOffset, int yOffset) {
        // Takes effect from the next show; a toast already on screen keeps its position.
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    private static void showToast(final View view, final int duration) {
        // Posting delays creation, so the caller gets the view back and sets its text before the
        // toast is shown.
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                // Cancels the previous toast so only one is ever visible.
                cancel();
                toast = new Toast(CommonApplication.getInstance());
                toast.setView(view);
                toast.setDuration(duration);
                applyGravity();
                toast.show();
            }
        });
    }

    /**
     * 显示长吐司
     *
     * @param layoutId layout id
     */
    public static View showLongToast(@LayoutRes final int layoutId) {

        View view = inflateView(layoutId);
        // Returns before the posted Runnable has run.
        showToast(view, Toast.LENGTH_LONG);
        return view;
    }

    /**
     * 显示短吐司
     *
     * @param layoutId layout id
     */
    public static View showShortToast(@LayoutRes final int layoutId) {

        View view = inflateView(layoutId);

        showToast(view, Toast.LENGTH_SHORT);
        return view;
    }

}
