/*
 * Binds MainActivity's views by id after the base bindings. Each lookup is required, so a layout
 * without one of these ids fails with the quoted field description instead of leaving a null
 * field.
 */
package com.galdara.commonbase.launch.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;
import com.galdara.commonbase.baselib.view.NoTouchViewPager;
import com.galdara.commonbase.baselib.view.bottom_tab.PageNavigationView;
import com.vallevo.sc.R;

/**
 * Butter Knife binding for MainActivity: the pager, the bottom tabs, the preload image and the floating ad.
 */
public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit source, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoTouchViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PageNavigationView.class);
    target.ivPreload = Utils.findRequiredViewAsType(source, R.id.iv_preload, "field 'ivPreload'", ImageView.class);
    // The ad view is looked up once and used both for the field and for the click listener.
    View view = Utils.findRequiredView(source, R.id.iv_little_ad, "field 'ivLittleAd' and method 'onViewClicked'");
    target.ivLittleAd = Utils.castView(view, R.id.iv_little_ad, "field 'ivLittleAd'", ImageView.class);
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so
    // onViewClicked is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
