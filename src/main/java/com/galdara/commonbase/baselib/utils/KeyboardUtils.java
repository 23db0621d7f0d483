/*
 * Helpers that show or hide the soft keyboard, and that infer its visibility or height from layout
 * passes. Both listener methods take the keyboard height as the root view's height minus the
 * bottom of the window's visible frame. addKeyboardVisibilityListener stores its listener in the
 * view's tag under keyboard_visibility_listener, so removeGlobalLayoutListener can find and detach
 * it. listenKeyboardHeightOnce reports one height and then detaches, gated by a static flag that
 * every call shares.
 */
package com.galdara.commonbase.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.galdara.commonbase.R;

public class KeyboardUtils {
    /**
     * Starts true and is only written by listenKeyboardHeightOnce, which sets it to false once a
     * height has been reported; while it is false, every once-listener returns at the top of
     * onGlobalLayout without measuring.
     */
    private static boolean keyboardHeightPending = true;

    public interface KeyboardHeightListener {
        void onHeightChanged(int height);
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The hide request is sent only when the input method manager reports itself active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 添加键盘可见性变化监听器
     */
    public static ViewTreeObserver.OnGlobalLayoutListener addKeyboardVisibilityListener(View view, KeyboardVisibilityListener listener) {
        // One listener per view, kept on the view itself: a second call replaces the first.
        removeGlobalLayoutListener(view);
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                view.getWindowVisibleDisplayFrame(r);
                int screenHeight = view.getRootView().getHeight();
                Log.e("TAG", r.bottom + "#" + screenHeight);
                // The gap below the visible frame counts as keyboard, e.g. a root height of 2400
                // with r.bottom at 1500 gives 900.
                int keypadHeight = screenHeight - r.bottom;
                // A fixed 100-pixel threshold, so small insets below the frame still read as
                // hidden; the callback fires on every layout pass, not only when visibility flips.
                boolean isKeyboardShowing = keypadHeight > 100;
                if (listener != null) {
                    listener.onVisibilityChanged(isKeyboardShowing);
                }
            }
        };
        // Keeping the listener in the view tag is what lets removeGlobalLayoutListener detach it
        // later without the caller holding the returned reference.
        view.setTag(R.id.keyboard_visibility_listener, globalLayoutListener);
        view.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        return globalLayoutListener;
    }

    public interface KeyboardVisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }

    public static void listenKeyboardHeightOnce(View view, KeyboardHeightListener listener) {
        ViewTreeObserver.OnGlobalLayoutListener listenerOnce = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!keyboardHeightPending) return;
                Rect r = new Rect();
                view.getWindowVisibleDisplayFrame(r);
                int screenHeight = view.getRootView().getHeight();
                int keypadHeight = screenHeight - r.bottom;
                // With a root height of 2400 the limit is 800, so a 900-pixel gap is reported and
                // a 700-pixel gap is ignored and waited past.
                boolean isKeyboardShowing = keypadHeight > screenHeight / 3;  // 键盘高度大于屏幕高度1/3时，我们认为键盘已弹出
                if (isKeyboardShowing) {
                    keyboardHeightPending = false;
                    if (listener != null) {
                        listener.onHeightChanged(keypadHeight);  // 键盘弹出时回调键盘高度
                    }
                    // Detaching here stops further layout passes from calling back after the one
                    // reported height.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);  // 移除监听器
                }
            }
        };
        view.getViewTreeObserver().addOnGlobalLayoutListener(listenerOnce);
    }

    public static void hideKeyboardForActivity(Activity activity) {
        // With no focused view there is no window token to hide against, so nothing is done.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 移除GlobalLayoutListener
     */
    public static void removeGlobalLayoutListener(View view) {
        Object globalLayoutListener = view.getTag(R.id.keyboard_visibility_listener);
        if (globalLayoutListener != null) {
            // The tag is cast back to a layout listener; a tag of any other type under this key
            // would fail the cast.
            view.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) globalLayoutListener);
        }
    }

    /**
     * 显示键盘
     */
    public static void showKeyboard(Context context, View editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    public static void showReplyInput(Activity activity, EditText input, String nickname) {
        // Focus is requested before showSoftInput so the input method is attached to this field.
        input.requestFocus();
        if (!TextUtils.isEmpty(nickname)) {
            // The hint is replaced only for a non-empty nickname; otherwise the field keeps
            // whatever hint it already had.
            input.setHint("回复" + nickname);
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(input, InputMethodManager.SHOW_FORCED);  // 使用强制显示
    }
}
