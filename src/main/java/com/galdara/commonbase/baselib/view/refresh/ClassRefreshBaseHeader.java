package com.galdara.commonbase.baselib.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.k0;
import androidx.annotation.t;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.e.g_2;
import com.scwang.smartrefresh.layout.f.b_2;

/**
 * Every constructor calls the abstract initAttributes before subclass constructors and field
 * initializers run. Implementations must not depend on their own initialized fields.
 */
public abstract class ClassRefreshBaseHeader extends LinearLayout {

    public ClassRefreshBaseHeader(Context context) {
        super(context);
        // The attrs passed on here is null.
        initAttributes(context,null);
    }


    public ClassRefreshBaseHeader(Context context, @k0 AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context,attrs);
    }

    public ClassRefreshBaseHeader(Context context, @k0 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context,attrs);
    }

    protected abstract void initAttributes(Context context,  AttributeSet attrs);

    public void setSmartRefreshLayout(SmartRefreshLayout smartRefreshLayout) {
        // A null layout is ignored and no listener is registered.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.m(new g_2() {


                @Override
                public void j(com.scwang.smartrefresh.layout.c.g_2 refreshLayout, boolean isDragging, float percent, int offset, int headHeight, int maxDragHeight) {
                    // Progress is reported only while dragging and only for offsets strictly
                    // between b_2.b(10) and b_2.b(200). Outside that window the last value stays.
                    // Offsets above b_2.b(190) give progress over 1.0.
                    if (isDragging && offset > b_2.b(10) && offset < b_2.b(200)) {
                        float currentProgress = (float) offset / b_2.b(190);
                        setAnimationProgress(currentProgress);
                    }
                }

                @Override
                public void c(com.scwang.smartrefresh.layout.c.g_2 refreshLayout, int height, int maxDragHeight) {
                    //开始刷新
                    startAnimation();

                }

                @Override
                public void g(com.scwang.smartrefresh.layout.c.g_2 refreshLayout, boolean success) {
                    // super.g runs before the reset.
                    super.g(refreshLayout, success);
                    //刷新完成
                    resetAnimation();
                }
            });
        }
    }

    /**
     * Header高度增加的时候，进度
     */
    public abstract void setAnimationProgress(@t(from = 0.0, to = 1.0) float progress);

    /**
     * 开始刷新动画
     */
    public abstract void startAnimation();

    /**
     * 重置动画
     */
    public abstract void resetAnimation();


}
