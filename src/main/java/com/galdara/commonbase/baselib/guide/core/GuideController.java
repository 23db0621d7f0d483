package com.galdara.commonbase.baselib.guide.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows a guide layer over the whole activity and removes it again; a tap on the layer removes it.
 */
public class GuideController {
    private final Activity activity;
    private final View layerView;

    GuideController(Activity activity, View layerView) {
        this.activity = activity;
        this.layerView = layerView;
    }

    public void show() {
        if (layerView == null || layerView.getParent() != null) {
            return;
        }
        layerView.setOnClickListener(v -> remove());
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layerView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void remove() {
        if (layerView != null && layerView.getParent() != null) {
            ((ViewGroup) layerView.getParent()).removeView(layerView);
        }
    }
}
