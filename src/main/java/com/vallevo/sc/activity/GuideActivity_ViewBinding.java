/*
 * ButterKnife binding for GuideActivity. The constructor looks up the banner and the tv_splash
 * view in the source view, which by default is the window's decor view, and assigns them to the
 * activity's fields. unbind clears those fields once and then lets the base binding clean up.
 */
package com.vallevo.sc.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.vallevo.sc.R;
import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

public class GuideActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GuideActivity target2;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    super(target, source);

    this.target2 = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'banner'", BGABanner.class);
    target.tvSplash = Utils.findRequiredViewAsType(source, R.id.tv_splash, "field 'tvSplash'", TextView.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target2;
    if (target == null) {
      // A second unbind finds target2 already null and throws here.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target2 = null;

    target.banner = null;
    target.tvSplash = null;

    super.unbind();
  }
}
