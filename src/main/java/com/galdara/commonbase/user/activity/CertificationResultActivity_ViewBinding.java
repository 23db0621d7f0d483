/*
 * Connects CertificationResultActivity to the five result views in its layout and sends clicks on
 * the next button and the appeal text to the activity's onClick. The clickable views are kept in
 * fields here so that unbind can detach their listeners before releasing them. unbind works only
 * once.
 */
package com.galdara.commonbase.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class CertificationResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CertificationResultActivity target;

  private View nextView;

  private View appealView;

  @UiThread
  public CertificationResultActivity_ViewBinding(CertificationResultActivity target) {
    // Without an explicit root, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    CertificationResultActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Clearing the target first makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.ivResultIcon = null;
    target.tvResult = null;
    target.tvFailCause = null;
    target.btNext = null;
    target.tvAppeal = null;

    // The listeners capture the activity, so they are detached before the view references are
    // dropped.
    this.nextView.setOnClickListener(null);
    this.nextView = null;
    this.appealView.setOnClickListener(null);
    this.appealView = null;

    super.unbind();
  }

  @UiThread
  public CertificationResultActivity_ViewBinding(final CertificationResultActivity target,
      View view) {
    super(target, view);
    this.target = target;

    target.ivResultIcon = Utils.findRequiredViewAsType(view, R.id.iv_result_icon, "field 'ivResultIcon'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(view, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvFailCause = Utils.findRequiredViewAsType(view, R.id.tv_fail_cause, "field 'tvFailCause'", TextView.class);
    // A single lookup supplies both the button field and the click target.
    View view2 = Utils.findRequiredView(view, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view2, R.id.bt_next, "field 'btNext'", Button.class);
    this.nextView = view2;
    // Debouncing ignores quick repeat taps, so one tap does not start two navigations and two
    // finish calls.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.tv_appeal, "field 'tvAppeal' and method 'onClick'");
    target.tvAppeal = Utils.castView(view3, R.id.tv_appeal, "field 'tvAppeal'", TextView.class);
    this.appealView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }
}
