package com.galdara.commonbase.my.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.j0;
import androidx.annotation.k0;

import com.scwang.smartrefresh.layout.c.g_2;
import com.scwang.smartrefresh.layout.c.i_2;
import com.scwang.smartrefresh.layout.c.j_2;
import com.scwang.smartrefresh.layout.d.b_2;
import com.scwang.smartrefresh.layout.d.c_2;

import commonbase.databinding.AppResources;

/**
 * @desc : 我的界面自定义下拉刷新控件
 */
public class MyRefreshHeader extends FrameLayout implements g_2 {

    /**
     * All three constructors call initView, so the header has the same content whether it is built
     * in code or inflated from XML.
     */
    public MyRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    /**
     * The layout is inflated with no parent, so its root's layout_width and layout_height are
     * ignored. addView then gives it FrameLayout's default match_parent size.
     */
    private void initView(Context context) {
        View rootView = inflate(context, AppResources.LayoutRes.layout_my_refresh_header, null);
        addView(rootView);
    }

    @j0
    @Override
    public c_2 getSpinnerStyle() {
        return c_2.Translate;
    }

    /**
     * Colors pushed by the refresh layout are ignored, and the inflated layout keeps its own.
     */
    @Override
    public void setPrimaryColors(int... colors) {

    }

    public MyRefreshHeader(Context context, @k0 AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyRefreshHeader(Context context, @k0 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void b(@j0 j_2 refreshLayout, int headerHeight, int extendHeight) {

    }

    @Override
    public int e(@j0 j_2 refreshLayout, boolean success) {
        return 0;
    }

    @Override
    public void k(@j0 j_2 refreshLayout, @j0 b_2 oldState, @j0 b_2 newState) {

    }

    @Override
    public boolean o() {
        return false;
    }

    @Override
    public void s(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @j0
    @Override
    public View getView() {
        // The header is this FrameLayout itself, with the inflated layout as its only child.
        return this;
    }

    @Override
    public void p(@j0 j_2 refreshLayout, int headerHeight, int extendHeight) {

    }

    @Override
    public void h(@j0 i_2 kernel, int headerHeight, int extendHeight) {

    }

    @Override
    public void m(float percentX, int offsetX, int offsetMax) {

    }
}
