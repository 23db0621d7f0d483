/*
 * Wires ContainerFragment's three view fields from an inflated layout and clears them again. The
 * constructor looks up each view by id and checks its type, and fails if a view is absent. unbind
 * sets the fields back to null, and it can run only once for each binding.
 */
package com.galdara.commonbase.launch.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.view.NoTouchViewPager;
import com.galdara.commonbase.element.view.IndicatorConView;

import com.galdara.commonbase.R;

/**
 * Binds ContainerFragment's pager, page indicator and single-page container from the inflated layout.
 */
public class ContainerFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. After that it is null, which is how a second unbind call is detected.
   */
  private ContainerFragment target;

  @UiThread
  public ContainerFragment_ViewBinding(ContainerFragment target, View source) {
    this.target = target;

    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoTouchViewPager.class);
    target.indicatorTitle = Utils.findRequiredViewAsType(source, R.id.indicator_title, "field 'indicatorTitle'", IndicatorConView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContainerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
    target.indicatorTitle = null;
    target.flContainer = null;
  }
}
