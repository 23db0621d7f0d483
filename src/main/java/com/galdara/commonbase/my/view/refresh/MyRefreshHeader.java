/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout that shows a fixed inflated layout and
 * moves along with the content. It reacts to none of the drag, state or finish callbacks, so the
 * header looks the same at every stage of a refresh.
 */
package com.galdara.commonbase.my.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import com.galdara.commonbase.R;

/**
 * @desc : 我的界面自定义下拉刷新控件
 */
public class MyRefreshHeader extends FrameLayout implements RefreshHeader {

    public MyRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Every constructor calls this, so the header layout is present however the view is created.
     */
    private void initView(Context context) {
        // With a null root, the layout's own layout attributes are dropped, and addView applies
        // this FrameLayout's default parameters instead.
        View rootView = inflate(context, R.layout.layout_my_refresh_header, null);
        addView(rootView);
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header shift together with the content as it is pulled, rather than
        // stay fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    public MyRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int headerHeight, int extendHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The refresh layout waits this many milliseconds before closing the header; 0 closes it
        // at once.
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @NonNull
    @Override
    public View getView() {
        // The header is its own content view, so the refresh layout measures and moves this
        // FrameLayout directly.
        return this;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int headerHeight, int extendHeight) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }
}
