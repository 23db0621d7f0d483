/*
 * Load-more footer for SmartRefreshLayout that shows a small spinner beside a tip text. The layout
 * drives it: onStateChanged sets the text and spinner visibility per state, onStartAnimator and
 * onFinish start and stop the spinner drawable, and onFinish shows the result. setNoMoreData
 * switches to a fixed end-of-data text and makes onStateChanged stop changing the view until the
 * flag is cleared.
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

public class ClassRefreshBusFooter extends LinearLayout implements RefreshFooter {

    /**
     * Its visibility is set per state, separately from whether the drawable inside is running.
     */
    private ImageView spinnerView;

    private ProgressDrawable spinnerDrawable;
    private TextView tipText;

    /**
     * While true, onStateChanged leaves the tip text and spinner untouched, so the no-more-data text stays
     * until setNoMoreData(false).
     */
    protected boolean noMoreData = false;

    public ClassRefreshBusFooter(Context context) {
        super(context);
        initView(context);
    }


    public ClassRefreshBusFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ClassRefreshBusFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        // Inflated with a null root, so addView below gives it default LinearLayout parameters
        // rather than those of the layout file's root.
        View inflate = View.inflate(getContext(), R.layout.footer_refresh, null);
        tipText = inflate.findViewById(R.id.tv_footer_refresh);
        spinnerDrawable = new ProgressDrawable();
        spinnerView = new ImageView(context);
        spinnerView.setImageDrawable(spinnerDrawable);
        // The spinner is added before the text, so it comes first in a horizontal row at 20dp
        // square; the footer is kept at least 60dp tall.
        addView(spinnerView, DensityUtil.dp2px(20), DensityUtil.dp2px(20));
        addView(inflate);
        setMinimumHeight(DensityUtil.dp2px(60));
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Only a change of value acts, so repeated calls do not reset the text; both branches hide
        // the spinner, and true is returned either way.
        if (this.noMoreData!=noMoreData) {
            this.noMoreData = noMoreData;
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
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        spinnerDrawable.start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The result text is set regardless of noMoreData, so it can replace the end-of-data text.
        spinnerDrawable.stop();
        if (success) {
            tipText.setText("加载完成");
            spinnerView.setVisibility(View.GONE);
        } else {
            tipText.setText("加载失败");
            spinnerView.setVisibility(View.GONE);
        }

        // SmartRefreshLayout waits this many milliseconds before closing the footer.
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
        // Translate makes the footer move together with the content as it is pulled.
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
                case LoadReleased:
                    tipText.setText("正在加载...");
                    // The spinner shows both while loading and just after release; the drawable
                    // itself is started by onStartAnimator.
                    spinnerView.setVisibility(View.VISIBLE);
                    break;
                case ReleaseToLoad:
                    tipText.setText("释放立即加载");
                    spinnerView.setVisibility(View.GONE);
                    break;
                // Refreshing changes only the text and leaves the spinner as it was.
                case Refreshing:
                    tipText.setText("正在刷新...");
                    break;
                // Any other state leaves text and spinner unchanged.
                default:
            }
        }
    }

}
