/*
 * Load-more footer for SmartRefreshLayout that shows either a Lottie animation or a no-more-data
 * message. The animation has two phases split at progress 0.529. While the header is dragged, the
 * listener installed by setSmartRefreshLayout maps the drag offset onto the front phase through
 * setAnimationProgress. When loading begins, startAnimation plays the rest of the animation from
 * 0.529. resetAnimation cancels playback and returns both progress and minimum progress to 0; it
 * runs when the header finishes and when setNoMoreData(true) hides the animation, so the front
 * phase can be driven by gestures again.
 */
package com.galdara.commonbase.baselib.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import com.galdara.commonbase.R;

public class ClassRefreshVideoFooter extends LinearLayout implements RefreshFooter {
    private LottieAnimationView animationView;
    private TextView footerText;

    public ClassRefreshVideoFooter(Context context) {
        super(context);
        initView(context, null);
    }

    public ClassRefreshVideoFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ClassRefreshVideoFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * 初始化布局
     */
    private void initView(Context context, AttributeSet attrs) {
        //设置内部元素居中
        setGravity(Gravity.CENTER_HORIZONTAL);

        //加载布局
        View view = inflate(getContext(), R.layout.footer_video_refresh, null);
        animationView = (LottieAnimationView) view.findViewById(R.id.lav_animation);
        footerText = (TextView) view.findViewById(R.id.tv_footer_refresh);
        // The footer plays the same raw animation as the header, but at half speed.
        animationView.setAnimation(R.raw.refresh_white);
        animationView.setSpeed(0.5f);
        // The layout was inflated without a parent, so it must be attached here, where it takes
        // LinearLayout's default params.
        addView(view);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // true shows the message and stops the animation at progress 0 before hiding it; false
        // hides the message and restarts playback from 0.529.
        if (noMoreData) {
            footerText.setVisibility(View.VISIBLE);
            footerText.setText("没有更多数据了");
            resetAnimation();
            animationView.setVisibility(View.GONE);
        } else {
            footerText.setVisibility(View.GONE);
            animationView.setVisibility(View.VISIBLE);
            startAnimation();
        }
        return false;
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
        // Translate makes the footer move with the content instead of staying fixed in place.
        return SpinnerStyle.Translate;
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
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Loading plays only the phase after 0.529, because the drag listener has already covered
        // the front phase.
        startAnimation();
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        return 0;
    }


    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull com.scwang.smartrefresh.layout.constant.RefreshState oldState, @NonNull com.scwang.smartrefresh.layout.constant.RefreshState newState) {

    }

    /**
     * 重置动画
     */
    public void resetAnimation() {
        // Lottie clamps progress to the min/max range, so the 0.529 floor set by startAnimation is
        // cleared here; without this, later gesture-driven setProgress calls would stay held at
        // 0.529.
        animationView.cancelAnimation();
        animationView.setProgress(0f);
        animationView.setMinProgress(0f);
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int extendHeight) {
    }

    /**
     * 设置手势控制动画进度
     *
     * @param value 0-1
     */
    public void setAnimationProgress(@FloatRange(from = 0, to = 1) float value) {
        //只在动画前段（0.529 之前）跟随手势
        if (value <= 0.529) {
            // Values above 0.529 are ignored, so a long drag leaves the animation on its last
            // front-phase frame until startAnimation takes over from 0.529.
            animationView.setProgress(value);
        }
    }

    /**
     * 监听SmartRefreshLayout的下拉事件，控制动画播放
     *
     * @param smartRefreshLayout 刷新布局
     */
    public void setSmartRefreshLayout(SmartRefreshLayout smartRefreshLayout) {
        // A null layout is ignored and no listener is installed.
        if (smartRefreshLayout != null) {
            //根据滑动长度设置loading动画进度与动画是否开始等
            smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

                @Override
                public void onHeaderFinish(RefreshHeader header, boolean success) {
                    super.onHeaderFinish(header, success);
                    // Header events drive the footer here: when the header finishes, the footer
                    // animation is rewound, so the next drag starts from 0.
                    resetAnimation();
                }

                @Override
                public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

                    //拖动时按偏移量设置动画进度
                    if (isDragging && offset > DensityUtil.dp2px(10) && offset < DensityUtil.dp2px(200)) {
                        // The offset is scaled by 190dp. At 95dp the progress is 0.5. Past about
                        // 100.5dp the value exceeds 0.529 and setAnimationProgress drops it.
                        // Offsets of 10dp or less, offsets of 200dp or more, and moves that are
                        // not drags never reach this line.
                        float f = (float) offset / DensityUtil.dp2px(190);
                        setAnimationProgress(f);
                    }
                }

            });

        }
    }

    public void startAnimation() {
        // The minimum is raised first so that playAnimation runs from 0.529 to the end instead of
        // replaying the gesture phase.
        animationView.setMinProgress(0.529f);
        animationView.playAnimation();
    }
}
