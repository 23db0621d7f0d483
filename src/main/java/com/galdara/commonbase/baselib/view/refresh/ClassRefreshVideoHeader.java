/*
 * Pull-to-refresh header for SmartRefreshLayout that shows a Lottie animation while refreshing.
 * onStateChanged shows the view while the user is pulling or ready to release, and hides it when
 * the pull is cancelled or the refresh finishes. onStartAnimator starts playback and onFinish
 * stops it. Returning to the None state rewinds to frame 0, so the next pull starts from the
 * beginning. Movement, release, start and finish are logged under one debug tag.
 */
package com.galdara.commonbase.baselib.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import com.galdara.commonbase.R;

public class ClassRefreshVideoHeader extends LinearLayout implements RefreshHeader {
    private LottieAnimationView animationView;

    public ClassRefreshVideoHeader(Context context) {
        super(context);
        initView(context, null);
    }

    public ClassRefreshVideoHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ClassRefreshVideoHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * 初始化布局
     */
    private void initView(Context context, AttributeSet attrs) {
        //设置内部元素居中
        setGravity(Gravity.CENTER_HORIZONTAL);

        //加载头布局
        View view = inflate(getContext(), R.layout.header_video_refresh, null);
        animationView = (LottieAnimationView) view.findViewById(R.id.lav_animation);
        animationView.setAnimation(R.raw.refresh_white);
        // The header plays faster than the footer, which uses 0.5.
        animationView.setSpeed(0.8f);
        addView(view);
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // FixedFront keeps the header fixed and drawn in front of the content instead of moving
        // with it.
        return SpinnerStyle.FixedFront;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int extendHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Each move is only logged; drag progress does not drive this header's animation.
        Log.d("--refresh-->", "onMoving: " + percent);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        Log.d("--refresh-->", "onStartAnimator: " + maxDragHeight);
        // Playback starts from the current progress, which the None branch of onStateChanged
        // rewinds to 0.
        animationView.playAnimation();
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        Log.d("--refresh-->", "onReleased: ");
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        Log.d("--refresh-->", "onFinish: ");
        // cancelAnimation stops Lottie playback and leaves the current frame in place.
        // clearAnimation clears any View animation, which is a separate mechanism.
        if (animationView != null) {
            animationView.cancelAnimation();
            animationView.clearAnimation();
        }
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // States not listed here, such as Refreshing, leave visibility and progress unchanged.
        switch (newState) {
            case PullDownToRefresh:
                animationView.setVisibility(View.VISIBLE);
                break;
            case PullDownCanceled:
                animationView.setVisibility(View.GONE);
                break;
            case ReleaseToRefresh:
                animationView.setVisibility(View.VISIBLE);
                break;
            case RefreshFinish:
                animationView.setVisibility(View.GONE);
                break;
            case None: {
                // Frame and progress are both reset so the next onStartAnimator plays from the
                // first frame.
                animationView.setFrame(0);
                animationView.setProgress(0f);
                break;
            }
        }
    }
}
