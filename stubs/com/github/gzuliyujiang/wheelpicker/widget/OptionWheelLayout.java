// Stand-in for AndroidPicker WheelPicker 4.x's OptionWheelLayout (com.github.gzuliyujiang.wheelpicker, served
// by no registry here): one wheel over a list of options.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Collections;
import java.util.List;

public class OptionWheelLayout extends BaseWheelLayout {
    private final WheelView wheelView;

    public OptionWheelLayout(Context context) {
        super(context);
        wheelView = addWheel();
    }

    @Override
    protected List<WheelView> provideWheelViews() {
        return Collections.singletonList(wheelView);
    }

    public void setData(List<?> data) {
        wheelView.setData(data);
    }

    public void setDefaultValue(Object value) {
        wheelView.setDefaultValue(value);
    }

    public WheelView getWheelView() {
        return wheelView;
    }
}
