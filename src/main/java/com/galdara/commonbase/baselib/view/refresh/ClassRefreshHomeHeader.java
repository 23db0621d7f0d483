/*
 * Lottie pull-to-refresh header built on ClassRefreshBaseHeader, mirroring
 * ClassRefreshAnimationHeader with a different layout and animation and a fixed top margin. The
 * base listener drives setAnimationProgress while dragging, startAnimation on refresh and
 * resetAnimation on finish.
 */
package com.galdara.commonbase.baselib.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.galdara.commonbase.R;

public class ClassRefreshHomeHeader extends ClassRefreshBaseHeader {

    /**
     * Assigned in initAttributes during the superclass constructor; giving it an initializer would
     * reset it to null afterwards.
     */
    private LottieAnimationView animationView;


    public ClassRefreshHomeHeader(Context context) {
        super(context);
    }


    /**
     * Runs from the super constructor, before this class's field initializers, and attrs is never
     * read. The top margin is fixed at DensityUtil.dp2px(40), with no bottom margin.
     */
    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {
        setGravity(Gravity.CENTER_HORIZONTAL);
        View view = inflate(getContext(), R.layout.header_home_refresh, null);
        animationView = view.findViewById(R.id.lav_animation);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        animationView.setAnimation(R.raw.home_refresh);
        animationView.setSpeed(0.5f);
        params.topMargin = DensityUtil.dp2px(40);
        addView(view, params);

    }

    @Override
    public void resetAnimation() {
        // Cancel before rewinding so playback cannot advance the frame after it is set to 0;
        // lowering the minimum afterwards restores the full range for the next drag.
        animationView.cancelAnimation();
        animationView.setProgress(0f);
        animationView.setMinProgress(0f);
    }

    @Override
    public void startAnimation() {
        // Playback begins from 0.529 instead of replaying the part already shown by the drag.
        animationView.setMinProgress(0.529f);
        animationView.playAnimation();
    }

    @Override
    public void setAnimationProgress(float progress) {
        // Example: 0.4 moves the frame; 0.6 is ignored and the frame stays where the last accepted
        // value left it.
        if (progress <= 0.529) {
            animationView.setProgress(progress);
        }
    }

    public ClassRefreshHomeHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassRefreshHomeHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
