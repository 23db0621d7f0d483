/*
 * Load-more footer for SmartRefreshLayout with a spinner beside a tip text, matching
 * ClassRefreshBusFooter except for the end-of-data text. The layout calls onStateChanged to set
 * text and spinner visibility for each state, onStartAnimator and onFinish to run and stop the
 * spinner drawable, and setNoMoreData to hold the footer on its end-of-data text until that flag
 * is cleared.
 */
package com.galdara.commonbase.baselib.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.galdara.commonbase.R;

public class ClassRefreshFooter extends LinearLayout implements RefreshFooter {

    /**
     * Made visible in Loading and LoadReleased and hidden by most other updates.
     */
    private ImageView spinnerView;

    /**
     * Started in onStartAnimator and stopped in onFinish.
     */
    private ProgressDrawable spinnerDrawable;
    private TextView tipText;

    /**
     * While true, onStateChanged skips every state change, so the no-more-data text persists until setNoMoreData(false).
     */
    protected boolean noMoreData = false;

    public ClassRefreshFooter(Context context) {
        super(context);
        initView(context);
    }


    public ClassRefreshFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ClassRefreshFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        // A null root means addView below uses default LinearLayout parameters, not those from the
        // inflated file's root.
        View inflate = View.inflate(getContext(), R.layout.footer_refresh, null);
        tipText = inflate.findViewById(R.id.tv_footer_refresh);
        spinnerDrawable = new ProgressDrawable();
        spinnerView = new ImageView(context);
        spinnerView.setImageDrawable(spinnerDrawable);
        // Added first and fixed at 20dp square, so the spinner precedes the text; setMinimumHeight
        // keeps the footer at least 60dp even if the text row is shorter.
        addView(spinnerView, DensityUtil.dp2px(20), DensityUtil.dp2px(20));
        addView(inflate);
        setMinimumHeight(DensityUtil.dp2px(60));
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Setting the current value again does nothing, so a state text set since then is kept;
        // true is returned in all cases.
        if (this.noMoreData!=noMoreData) {
            this.noMoreData = noMoreData;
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
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        spinnerDrawable.start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        spinnerDrawable.stop();
        // Runs whatever noMoreData says, so the result text can overwrite the end-of-data text.
        if (success) {
            tipText.setText("加载完成");
            spinnerView.setVisibility(View.GONE);
        } else {
            tipText.setText("加载失败");
            spinnerView.setVisibility(View.GONE);
        }

        // Delay in milliseconds before SmartRefreshLayout closes the footer after finishing.
        return 500;
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    @NonNull
    public com.scwang.smartrefresh.layout.constant.SpinnerStyle getSpinnerStyle() {
        // With Translate, the footer is moved along with the content while pulled.
        return com.scwang.smartrefresh.layout.constant.SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int bottomHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull com.scwang.smartrefresh.layout.constant.RefreshState oldState, @NonNull com.scwang.smartrefresh.layout.constant.RefreshState newState) {
        if (!noMoreData) {
            switch (newState) {
                case None:
                case PullUpToLoad:
                    tipText.setText("上拉加载更多");
                    spinnerView.setVisibility(View.GONE);
                    break;
                case Loading:
                // Loading and LoadReleased both show the spinner; the drawable is set running
                // separately by onStartAnimator.
                case LoadReleased:
                    tipText.setText("正在加载...");
                    spinnerView.setVisibility(View.VISIBLE);
                    break;
                case ReleaseToLoad:
                    tipText.setText("释放立即加载");
                    spinnerView.setVisibility(View.GONE);
                    break;
                case Refreshing:
                    // Only the text changes here; the spinner keeps its visibility.
                    tipText.setText("正在刷新...");
                    break;
                // Remaining states change nothing.
                default:
            }
        }
    }

}
