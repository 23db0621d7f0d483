/*
 * Binds EnshrineActivity's tab strip, pager, scroll view and container to their views and clears
 * them again on unbind. The one-argument constructor searches the window's decor view; the
 * two-argument one searches a given root after the base binding has run, and throws when a
 * required view is missing or has another type.
 */
package com.galdara.commonbase.my.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.galdara.commonbase.R;
import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

public class EnshrineActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EnshrineActivity target16;

  @UiThread
  public EnshrineActivity_ViewBinding(EnshrineActivity target16) {
    this(target16, target16.getWindow().getDecorView());
  }

  @UiThread
  public EnshrineActivity_ViewBinding(EnshrineActivity target16, View source) {
    super(target16, source);

    this.target16 = target16;

    target16.stlMyEnshrine = Utils.findRequiredViewAsType(source, R.id.stl_my_enshrine, "field 'stlMyEnshrine'", SlidingTabLayout.class);
    target16.vpMyEnshrine = Utils.findRequiredViewAsType(source, R.id.vp_my_enshrine, "field 'vpMyEnshrine'", ViewPager.class);
    target16.nslvMyView = Utils.findRequiredViewAsType(source, R.id.nslv_my_view, "field 'nslvMyView'", NestedScrollView.class);
    target16.llMyEnshrine = Utils.findRequiredViewAsType(source, R.id.ll_my_enshrine, "field 'llMyEnshrine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EnshrineActivity target16 = this.target16;
    // Calling unbind twice fails here, since the first call nulled the target before clearing its
    // four fields.
    if (target16 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target16 = null;

    target16.stlMyEnshrine = null;
    target16.vpMyEnshrine = null;
    target16.nslvMyView = null;
    target16.llMyEnshrine = null;

    super.unbind();
  }
}
