/*
 * Pull-down refresh header for SmartRefreshLayout with a 20dp spinner beside a prompt text.
 * onStateChanged maps each pull state to a prompt and spinner visibility, onStartAnimator and
 * onFinish run and stop the spinner drawable, and onFinish replaces the prompt with the result
 * text. ClassRefreshCircleHeader matches it but inflates a different layout.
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

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.galdara.commonbase.R;

public class ClassRefreshHeader extends LinearLayout implements RefreshHeader {

    /**
     * Its animation runs between onStartAnimator and onFinish.
     */
    private ProgressDrawable spinnerDrawable;
    private ImageView spinnerView;
    private TextView tipText;

    public ClassRefreshHeader(Context context) {
        super(context);
        initView(context);
    }


    public ClassRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ClassRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        // With a null root, the inflated file's root parameters are dropped and addView below uses
        // LinearLayout defaults.
        View inflate = View.inflate(getContext(), R.layout.header_refresh, null);
        tipText = inflate.findViewById(R.id.tv_header_refresh);
        spinnerDrawable = new ProgressDrawable();
        spinnerView = new ImageView(context);
        spinnerView.setImageDrawable(spinnerDrawable);
        // Added before the text so the spinner leads in a horizontal row; setMinimumHeight then
        // keeps the header at least 60dp tall.
        addView(spinnerView, DensityUtil.dp2px(20), DensityUtil.dp2px(20));
        addView(inflate);
        setMinimumHeight(DensityUtil.dp2px(60));
    }

    /**
     * The drawable starts here, but the spinner is shown only once onStateChanged sees Refreshing.
     */
    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        spinnerDrawable.start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        spinnerDrawable.stop();
        // Both outcomes hide the spinner, so it does not reappear until the next Refreshing state.
        spinnerView.setVisibility(View.GONE);
        if (success) {
            tipText.setText("刷新完成");
        } else {
            tipText.setText("刷新失败");
        }
        // Time in milliseconds the layout holds the finished header before closing it.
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
        // Translate: the header moves along with the content rather than staying fixed behind it.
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
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is declined, matching the empty onHorizontalDrag.
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull com.scwang.smartrefresh.layout.constant.RefreshState oldState, @NonNull com.scwang.smartrefresh.layout.constant.RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                tipText.setText("下拉开始刷新");
                // None and PullDownToRefresh share the pull prompt and hide the spinner.
                spinnerView.setVisibility(View.GONE);
                break;
            case Refreshing:
                tipText.setText("正在刷新");
                spinnerView.setVisibility(View.VISIBLE);
                break;
            case ReleaseToRefresh:
                // Spinner visibility is not touched in this state.
                tipText.setText("松开立即刷新");
                break;
            // States not listed keep whatever text and spinner state were last set.
            default:
        }
    }
}
