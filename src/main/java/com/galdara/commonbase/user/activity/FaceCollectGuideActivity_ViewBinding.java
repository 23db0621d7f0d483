/*
 * Connects a FaceCollectGuideActivity to its layout. The constructor looks up six required views
 * by id and stores them in the activity's fields. Clicks on three of them (bt_next, ll_terms,
 * tv_terms) go to the activity's single onClick handler through debouncing listeners. unbind
 * reverses this by nulling the fields and detaching the listeners, and it may run only once per
 * binding.
 */
package com.galdara.commonbase.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class FaceCollectGuideActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private FaceCollectGuideActivity target;

  private View view;

  private View view2;

  private View view3;

  @UiThread
  public FaceCollectGuideActivity_ViewBinding(FaceCollectGuideActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity content; the
    // window must already have its content view set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceCollectGuideActivity_ViewBinding(final FaceCollectGuideActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the id is absent, so a layout that drops bt_next fails here at
    // bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    this.view = view;
    // All three clickable views call the same onClick, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view2 = Utils.findRequiredView(source, R.id.ll_terms, "field 'llTerms' and method 'onClick'");
    target.llTerms = Utils.castView(view2, R.id.ll_terms, "field 'llTerms'", LinearLayout.class);
    this.view2 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbTerms = Utils.findRequiredViewAsType(source, R.id.cb_terms, "field 'cbTerms'", CheckBox.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
    view3 = Utils.findRequiredView(source, R.id.tv_terms, "field 'tvTerms' and method 'onClick'");
    target.tvTerms = Utils.castView(view3, R.id.tv_terms, "field 'tvTerms'", TextView.class);
    this.view3 = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaceCollectGuideActivity target = this.target;
    // The target is cleared before anything else, so any second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btNext = null;
    target.tvInfo = null;
    target.llTerms = null;
    target.cbTerms = null;
    target.ivInfo = null;
    target.tvTerms = null;

    // Each anonymous listener captures the target activity, so removing them drops those
    // references.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;

    super.unbind();
  }
}
