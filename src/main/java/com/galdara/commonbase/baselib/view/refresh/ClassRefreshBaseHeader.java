/*
 * Abstract pull-to-refresh header that turns SmartRefreshLayout header events into three hooks.
 * Every constructor calls initAttributes right after the LinearLayout constructor, so subclasses
 * build their views there. The hooks fire from the layout only after setSmartRefreshLayout
 * registers its listener: dragging reports setAnimationProgress, the start animator calls
 * startAnimation, and finishing calls resetAnimation.
 */
package com.galdara.commonbase.baselib.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.FloatRange;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public abstract class ClassRefreshBaseHeader extends LinearLayout {

    public ClassRefreshBaseHeader(Context context) {
        super(context);
        // The one-argument constructor passes null attrs, so initAttributes receives no
        // AttributeSet and must cope with that.
        initAttributes(context,null);
    }


    public ClassRefreshBaseHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context,attrs);
    }

    public ClassRefreshBaseHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context,attrs);
    }

    /**
     * Runs before the subclass constructor body and its field initializers, so any subclass field
     * assigned here must not have an initializer of its own.
     */
    protected abstract void initAttributes(Context context,  AttributeSet attrs);

    public void setSmartRefreshLayout(SmartRefreshLayout smartRefreshLayout) {
        // A null layout is ignored and no listener is registered, so none of the three hooks will
        // be driven by a layout.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {


                @Override
                public void onHeaderMoving(com.scwang.smartrefresh.layout.api.RefreshHeader refreshLayout, boolean isDragging, float percent, int offset, int headHeight, int maxDragHeight) {
                    // Progress is reported only while dragging and only for offsets strictly
                    // between DensityUtil.dp2px(10) and DensityUtil.dp2px(200). Outside that window the last value stays.
                    // Offsets above DensityUtil.dp2px(190) give progress over 1.0.
                    if (isDragging && offset > DensityUtil.dp2px(10) && offset < DensityUtil.dp2px(200)) {
                        // Example at a density of 3: progress is reported only for offsets 31 to
                        // 599 pixels, and offset 285 gives 285/570 = 0.5.
                        float currentProgress = (float) offset / DensityUtil.dp2px(190);
                        setAnimationProgress(currentProgress);
                    }
                }

                @Override
                public void onHeaderStartAnimator(com.scwang.smartrefresh.layout.api.RefreshHeader refreshLayout, int height, int maxDragHeight) {
                    //开始刷新
                    startAnimation();

                }

                @Override
                public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader refreshLayout, boolean success) {
                    // super.onHeaderFinish runs before the reset.
                    super.onHeaderFinish(refreshLayout, success);
                    //刷新完成
                    resetAnimation();
                }
            });
        }
    }

    /**
     * Header高度增加的时候，进度
     */
    public abstract void setAnimationProgress(@FloatRange(from = 0.0, to = 1.0) float progress);

    /**
     * 开始刷新动画
     */
    public abstract void startAnimation();

    /**
     * 重置动画
     */
    public abstract void resetAnimation();


}
