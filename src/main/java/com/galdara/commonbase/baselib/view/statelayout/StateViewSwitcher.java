/*
 * Swaps views into the slot a target view occupies in its parent, keeping the target's index and
 * layout params. initTarget records the parent, the child index and the layout params. If the
 * target has no parent, the root's content frame is used as the parent; if that is missing too,
 * the target itself is used. switchView removes whatever sits at that index and inserts the new
 * view there, and showTarget puts the original view back. currentView tracks what is shown, so
 * switching to the view already shown does nothing.
 */
package com.galdara.commonbase.baselib.view.statelayout;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class StateViewSwitcher {
    private View targetView;
    private View currentView;
    private ViewGroup parentGroup;
    private int childIndex;
    private ViewGroup.LayoutParams layoutParams;

    public StateViewSwitcher(@NonNull View targetView) {
        this.targetView = targetView;
        initTarget();
    }

    public void initTarget() {
        // These params are captured once and reused for every view swapped in.
        layoutParams = targetView.getLayoutParams();
        if (targetView.getParent() != null) {
            parentGroup = (ViewGroup) targetView.getParent();
        } else {
            // 顶层 decorView
            parentGroup = (ViewGroup) targetView.getRootView().findViewById(android.R.id.content);
        }
        if (parentGroup != null) {
            int count = parentGroup.getChildCount();
            // If the target is not found among the children, childIndex keeps its previous value,
            // which is 0 on the first call.
            for (int index = 0; index < count; index++) {
                if (targetView == parentGroup.getChildAt(index)) {
                    childIndex = index;
                    break;
                }
            }
        } else {
            if (!(targetView instanceof ViewGroup)) {
                throw new IllegalStateException("参数错误：StatusLayoutManager#Build#with() " +
                        "方法，不能传如一个非 ViewGroup 的跟布局");
            }
            // 目标View本身作为容器
            parentGroup = (ViewGroup) targetView;
            childIndex = 0;
        }
        currentView = targetView;
    }

    /**
     * 显示目标View
     */
    public void showTarget() {
        switchView(targetView);
    }

    /**
     * 切换View到parent中..
     * @param view 目标View
     */
    public void switchView(View view) {
        if (view == null) {
            return;
        }
        // This is an identity check: switching to the view already shown leaves the hierarchy
        // untouched.
        if (currentView != view) {
            //保存当前显示的view
            currentView = view;
            //移除当前parent的view
            ViewGroup viewParent = (ViewGroup) view.getParent();
            if (viewParent != null) {
                // A view that still has a parent cannot be added to another ViewGroup, so it is
                // detached first.
                viewParent.removeView(view);
            }
            //移除当前parent内的childView
            parentGroup.removeViewAt(childIndex);
            //将新的view添加到parent中
            parentGroup.addView(view, childIndex, layoutParams);
        }
    }
}
