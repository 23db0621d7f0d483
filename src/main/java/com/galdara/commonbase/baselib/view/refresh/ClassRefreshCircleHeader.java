package com.galdara.commonbase.baselib.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.j0;
import androidx.annotation.k0;

import com.scwang.smartrefresh.layout.c.g_2;
import com.scwang.smartrefresh.layout.c.i_2;
import com.scwang.smartrefresh.layout.c.j_2;
import com.scwang.smartrefresh.layout.f.b_2;
import com.scwang.smartrefresh.layout.internal.c_2;
import com.galdara.commonbase.R;

/**
 * Spinner plus tip text; it behaves like ClassRefreshHeader but inflates header_refresh_circle.
 */
public class ClassRefreshCircleHeader extends LinearLayout implements g_2 {

    private c_2 spinnerDrawable;
    private ImageView spinnerView;
    private TextView tipText;

    public ClassRefreshCircleHeader(Context context) {
        super(context);
        initView(context);
    }


    public ClassRefreshCircleHeader(Context context, @k0 AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ClassRefreshCircleHeader(Context context, @k0 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        View inflate = View.inflate(getContext(), R.layout.header_refresh_circle, null);
        tipText = inflate.findViewById(R.id.tv_header_refresh);
        spinnerDrawable = new c_2();
        spinnerView = new ImageView(context);
        spinnerView.setImageDrawable(spinnerDrawable);
        // The spinner is added before the inflated layout. With LinearLayout's default horizontal
        // orientation, it sits left of the text.
        addView(spinnerView, b_2.b(20), b_2.b(20));
        addView(inflate);
        setMinimumHeight(b_2.b(60));
    }

    /**
     * The drawable is started here, but the spinner only becomes visible when k reaches
     * Refreshing.
     */
    @Override
    public void b(@j0 j_2 refreshLayout, int height, int maxDragHeight) {
        spinnerDrawable.start();
    }

    @Override
    public int e(@j0 j_2 refreshLayout, boolean success) {
        // The spinner is hidden for both outcomes, before the result text is set.
        spinnerDrawable.stop();
        spinnerView.setVisibility(View.GONE);
        if (success) {
            tipText.setText("刷新完成");
        } else {
            tipText.setText("刷新失败");
        }
        return 500;
    }

    @Override
    @j0
    public View getView() {
        return this;
    }

    @Override
    @j0
    public com.scwang.smartrefresh.layout.d.c_2 getSpinnerStyle() {
        return com.scwang.smartrefresh.layout.d.c_2.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void h(@j0 i_2 kernel, int height, int maxDragHeight) {

    }

    @Override
    public void s(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void p(@j0 j_2 refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void m(float percent, int offset, int height) {

    }

    @Override
    public boolean o() {
        return false;
    }

    @Override
    public void k(@j0 j_2 refreshLayout, @j0 com.scwang.smartrefresh.layout.d.b_2 oldState, @j0 com.scwang.smartrefresh.layout.d.b_2 newState) {
        // There is no no-more-data gate, unlike the footers. Each listed state rewrites the tip
        // text.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                tipText.setText("下拉开始刷新");
                spinnerView.setVisibility(View.GONE);
                break;
            case Refreshing:
                tipText.setText("正在刷新");
                spinnerView.setVisibility(View.VISIBLE);
                break;
            // The spinner's visibility is left unchanged, so it keeps the GONE set by None or
            // PullDownToRefresh.
            case ReleaseToRefresh:
                tipText.setText("松开立即刷新");
                break;
            default:
        }
    }
}
