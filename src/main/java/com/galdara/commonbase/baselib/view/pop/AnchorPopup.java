/*
 * Base for popups placed against an anchor view, defaulting to a full width scale with no dimming.
 * Subclasses implement positionPopup to place the popup and onLayoutReady to react after the bound
 * view lays out. bindView records that layout in layoutReady, and onAttachedToWindow replays
 * onLayoutReady when layout finished before the popup was attached.
 */
package com.galdara.commonbase.baselib.view.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import com.galdara.commonbase.baselib.utils.SystemUtils;

/**
 * 锚点弹窗，可以将弹窗依附在任何一个View上
 */
public abstract class AnchorPopup<T extends AnchorPopup<T>> extends BasePopup<T> {

    protected int gravity;
    protected float touchX;
    protected float touchY;
    protected boolean layoutReady;
    protected View anchorView;
    protected int offsetX;
    protected int offsetY;

    public AnchorPopup(Context context) {
        super(context);
        setWidthScale(1.0f);
        setDimEnabled(false);
    }

    @Override
    public void bindView(View view) {
        // popup根视图取消掉裁剪边界
        rootLayout.setClipChildren(false);
        if (view == null)
            return;

        // The listener is never removed, so layoutReady is set and onLayoutReady runs on every
        // global layout pass of that view's tree, not just the first.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                layoutReady = true;
                onLayoutReady();
            }
        });
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        contentLayout.setClickable(false);
        if (layoutReady) onLayoutReady();
    }

    public abstract void onLayoutReady();

    public abstract T positionPopup(View anchor);

    public T setPopupGravity(int gravity) {
        // Any value other than TOP or BOTTOM throws before gravity is assigned, so gravity keeps
        // its old value, which is 0 until a valid call.
        if (gravity != Gravity.TOP && gravity != Gravity.BOTTOM) {
            throw new IllegalArgumentException("Gravity must be either Gravity.TOP or Gravity.BOTTOM");
        }
        //触发锚点布局效果 需要先判断方向，然后再次调用重新布局即可
        this.gravity = gravity;
        positionPopup(anchorView);
        return (T) this;
    }


    public T setOffset(int touchX, int touchY) {
        this.offsetX = touchX;
        // Example: touchY 500 with a status bar height of 72 gives offsetY 428, while offsetX
        // takes touchX unchanged.
        this.offsetY = touchY- SystemUtils.getStatusBarHeight(context);//需要减去statusBar高度
        return (T) this;
    }



}
