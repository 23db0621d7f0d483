package com.galdara.commonbase.baselib.guide.core;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * A newbie guide for an activity or a fragment.
 */
public class GuideBuilder {
    public GuideBuilder(Activity activity) {
    }

    public GuideBuilder(Fragment fragment) {
    }
}
