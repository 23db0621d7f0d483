/*
 * Replaces the fling scroller of the material AppBarLayout behavior with one it owns, so that a
 * running fling can be stopped. The constructor injects the scroller by reflection;
 * onNestedPreScroll aborts it whenever it is still animating before passing the scroll on to the
 * default handling.
 */
package com.galdara.commonbase.baselib.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class AppBarLayoutBehavior extends AppBarLayout.Behavior {

    private OverScroller scroller;

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 注入
        injectScroller(context);
    }

    /**
     * 注入 OverScroller
     */
    private void injectScroller(Context ctx) {
        if (scroller != null) {
            return;
        }

        // 对象赋值
        scroller = new OverScroller(ctx);
        // 反射赋值
        try {
            // The field is looked up two superclasses above the runtime class, so a subclass of
            // this behavior shifts the lookup one level up. Any failure is swallowed: the local
            // scroller then exists but is not the one the base class flings with.
            Field flingRunnable = this.getClass().getSuperclass().getSuperclass().getDeclaredField("mScroller");
            flingRunnable.setAccessible(true);
            flingRunnable.set(this, scroller);
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        ev.getActionMasked();
        return super.onTouchEvent(parent, child, ev);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        if (null != scroller) {
            // computeScrollOffset returns true while a fling is still moving; aborting it first
            // keeps the app bar from continuing to move against the new scroll gesture.
            if (scroller.computeScrollOffset()) {
                scroller.abortAnimation();
            }

        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

}
