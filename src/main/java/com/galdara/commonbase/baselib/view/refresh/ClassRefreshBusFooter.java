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
 * Same behaviour as ClassRefreshFooter; only the no-more-data text differs.
 */
public class ClassRefreshBusFooter extends LinearLayout implements f_2 {

    private ImageView spinnerView;

    private c_2 spinnerDrawable;
    private TextView tipText;

    /**
     * While true, k leaves the tip text and spinner untouched, so the no-more-data text stays
     * until a(false).
     */
    protected boolean noMoreData = false;

    public ClassRefreshBusFooter(Context context) {
        super(context);
        initView(context);
    }


    public ClassRefreshBusFooter(Context context, @k0 AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ClassRefreshBusFooter(Context context, @k0 AttributeSet attrs, int defStyleAttr) {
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
        // The spinner is added before the inflated text. LinearLayout defaults to horizontal, so
        // the spinner sits left of the text.
        addView(spinnerView, b_2.b(20), b_2.b(20));
        addView(inflate);
        setMinimumHeight(b_2.b(60));
    }

    @Override
    public boolean a(boolean noMoreData) {
        // Acts only when the flag changes, so repeated calls with the same value are no-ops. It
        // returns true either way.
        if (this.noMoreData!=noMoreData) {
            this.noMoreData = noMoreData;
            // Both branches hide the spinner; only the text differs.
            if (noMoreData) {
                tipText.setText("暂无更多站点");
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
        // The drawable is stopped first, then the result text is set and the spinner hidden for
        // success and failure alike.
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
        // Only while more data may follow. Loading and LoadReleased are the only states that show
        // the spinner.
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
                // Changes the text only; the spinner keeps whatever visibility the previous state
                // left.
                case Refreshing:
                    tipText.setText("正在刷新...");
                    break;
                default:
            }
        }
    }

}
