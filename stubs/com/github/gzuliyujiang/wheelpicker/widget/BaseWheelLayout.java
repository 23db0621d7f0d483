// Stand-in for AndroidPicker WheelPicker 4.x's BaseWheelLayout (com.github.gzuliyujiang.wheelpicker, served by
// no registry here): a row of wheels sharing one text style.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.List;

public abstract class BaseWheelLayout extends LinearLayout {

    /**
     * This stub has only a Context constructor and adds its wheels in code, so it cannot be
     * inflated from an XML layout and reads no style attributes. The library's layout, by
     * contrast, also takes an AttributeSet and builds its wheels from a layout resource.
     */
    public BaseWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    protected WheelView addWheel() {
        WheelView wheelView = new WheelView(getContext());
        addView(wheelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheelView;
    }

    protected abstract List<WheelView> provideWheelViews();

    public void setTextColor(int color) {
        for (WheelView wheelView : provideWheelViews()) {
            wheelView.setTextColor(color);
        }
    }

    public void setSelectedTextColor(int color) {
        for (WheelView wheelView : provideWheelViews()) {
            wheelView.setSelectedTextColor(color);
        }
    }

    public void setSelectedTextBold(boolean bold) {
        for (WheelView wheelView : provideWheelViews()) {
            wheelView.setSelectedTextBold(bold);
        }
    }

    public void setTextSize(float px) {
        for (WheelView wheelView : provideWheelViews()) {
            wheelView.setTextSize(px);
        }
    }

    public void setSelectedTextSize(float px) {
        for (WheelView wheelView : provideWheelViews()) {
            wheelView.setSelectedTextSize(px);
        }
    }
}
