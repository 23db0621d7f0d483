package com.galdara.commonbase.baselib.guide.core;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Collects a newbie guide for an activity or a fragment; build() gives the controller that shows
 * and removes its layer.
 */
public class GuideBuilder {
    private final Activity activity;
    private final Fragment fragment;
    private View layerView;

    public GuideBuilder(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public GuideBuilder(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public GuideBuilder setLayerView(View layerView) {
        this.layerView = layerView;
        return this;
    }

    public GuideController build() {
        Activity host = activity != null ? activity : fragment.requireActivity();
        return new GuideController(host, layerView);
    }
}
