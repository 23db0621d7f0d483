/*
 * Lottie-driven pull-to-refresh header whose view is built inside initAttributes, which the base
 * constructors call. The base listener feeds drag progress to setAnimationProgress, then calls
 * startAnimation when refreshing begins and resetAnimation when it finishes.
 */
package com.galdara.commonbase.baselib.view.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.galdara.commonbase.R;

/**
 * The drag maps onto Lottie progress 0 to 0.529. startAnimation raises the minimum to 0.529 before
 * playAnimation(), and resetAnimation lowers it back to 0.
 */
public class ClassRefreshAnimationHeader extends ClassRefreshBaseHeader {

    /**
     * Has no initializer because it is assigned during the superclass constructor; an initializer
     * would run afterwards and set it back to null.
     */
    private LottieAnimationView animationView;


    public ClassRefreshAnimationHeader(Context context) {
        super(context);
    }


    @Override
    protected void initAttributes(Context context,  AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.refreshHead);
        // Both margins fall back to 12 when the attribute is absent, including when attrs is null
        // from the one-argument constructor.
        int marginTop = ta.getInteger(R.styleable.refreshHead_marginTop, 12);
        int marginBottom = ta.getInteger(R.styleable.refreshHead_marginBottom, 12);
        ta.recycle();

        setGravity(Gravity.CENTER_HORIZONTAL);
        View view = inflate(getContext(), R.layout.header_people_refresh, null);
        animationView = view.findViewById(R.id.lav_animation);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        animationView.setAnimation(R.raw.refresh_animation_gray);
        animationView.setSpeed(0.5f);
        // The margins are read with getInteger, not as dimensions, and are passed through DensityUtil.b
        // before use.
        params.topMargin = DensityUtil.dp2px(marginTop);
        params.bottomMargin = DensityUtil.dp2px(marginBottom);
        addView(view, params);

    }

    @Override
    public void resetAnimation() {
        // Cancelling first stops any running playback, so it cannot move the frame after the
        // rewind to 0.
        animationView.cancelAnimation();
        animationView.setProgress(0f);
        animationView.setMinProgress(0f);
    }

    @Override
    public void startAnimation() {
        animationView.setMinProgress(0.529f);
        animationView.playAnimation();
    }

    @Override
    public void setAnimationProgress(float progress) {
        // Example at a density of 3: offset 300 gives 300/570 ≈ 0.526 and moves the frame; offset
        // 330 gives 0.579 and is dropped, so the frame stays at the last accepted value.
        if (progress <= 0.529) {
            animationView.setProgress(progress);
        }
    }

    public ClassRefreshAnimationHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassRefreshAnimationHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
