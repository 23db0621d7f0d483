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

import com.scwang.smartrefresh.layout.c.f_2;
import com.scwang.smartrefresh.layout.c.i_2;
import com.scwang.smartrefresh.layout.c.j_2;
import com.scwang.smartrefresh.layout.f.b_2;
import com.scwang.smartrefresh.layout.internal.c_2;
import com.galdara.commonbase.R;

/**
 * The spinner and footer_refresh text sit side by side. noMoreData freezes the text shown by k.
 */
public class ClassRefreshFooter extends LinearLayout implements f_2 {

    private ImageView spinnerView;

    private c_2 spinnerDrawable;
    private TextView tipText;

    /**
     * While true, k skips every state change, so the no-more-data text persists until a(false).
     */
    protected boolean noMoreData = false;

    public ClassRefreshFooter(Context context) {
        super(context);
        initView(context);
    }


    public ClassRefreshFooter(Context context, @k0 AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ClassRefreshFooter(Context context, @k0 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        View inflate = View.inflate(getContext(), R.layout.footer_refresh, null);
        tipText = inflate.findViewById(R.id.tv_footer_refresh);
        spinnerDrawable = new c_2();
        spinnerView = new ImageView(context);
        spinnerView.setImageDrawable(spinnerDrawable);
        // The spinner comes before the text. LinearLayout defaults to horizontal, so it sits on
        // the text's left.
        addView(spinnerView, b_2.b(20), b_2.b(20));
        addView(inflate);
        setMinimumHeight(b_2.b(60));
    }

    @Override
    public boolean a(boolean noMoreData) {
        // Reacts only to a change of the flag; repeating the same value does nothing. It returns
        // true in every case.
        if (this.noMoreData!=noMoreData) {
            this.noMoreData = noMoreData;
            // Both branches hide the spinner and differ only in text.
            if (noMoreData) {
                tipText.setText("已经全部加载完毕");
                spinnerView.setVisibility(View.GONE);
            } else {
                tipText.setText("上拉加载更多");
                spinnerView.setVisibility(View.GONE);
            }
        }
        return true;
    }

    @Override
    public void b(@j0 j_2 refreshLayout, int height, int maxDragHeight) {
        spinnerDrawable.start();
    }

    @Override
    public int e(@j0 j_2 refreshLayout, boolean success) {
        // The drawable is stopped before the result text appears; the spinner is hidden on success
        // and on failure.
        spinnerDrawable.stop();
        if (success) {
            tipText.setText("加载完成");
            spinnerView.setVisibility(View.GONE);
        } else {
            tipText.setText("加载失败");
            spinnerView.setVisibility(View.GONE);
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
    public void m(float percent, int offset, int bottomHeight) {

    }

    @Override
    public boolean o() {
        return false;
    }

    @Override
    public void k(@j0 j_2 refreshLayout, @j0 com.scwang.smartrefresh.layout.d.b_2 oldState, @j0 com.scwang.smartrefresh.layout.d.b_2 newState) {
        // Applies only while more data may follow. Only Loading and LoadReleased make the spinner
        // visible.
        if (!noMoreData) {
            switch (newState) {
                case None:
                case PullUpToLoad:
                    tipText.setText("上拉加载更多");
                    spinnerView.setVisibility(View.GONE);
                    break;
                case Loading:
                case LoadReleased:
                    tipText.setText("正在加载...");
                    spinnerView.setVisibility(View.VISIBLE);
                    break;
                case ReleaseToLoad:
                    tipText.setText("释放立即加载");
                    spinnerView.setVisibility(View.GONE);
                    break;
                // Changes the text but leaves the spinner's visibility as the previous state set
                // it.
                case Refreshing:
                    tipText.setText("正在刷新...");
                    break;
                default:
            }
        }
    }

}
