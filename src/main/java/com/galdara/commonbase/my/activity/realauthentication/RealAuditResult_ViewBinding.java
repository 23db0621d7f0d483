/*
 * Binds the four result views of RealAuditResult by id under a root view and sends debounced
 * clicks on the next button to onViewClicked. The one-argument constructor uses the window's decor
 * view as root. unbind clears the fields, detaches the listener and then unbinds the base class,
 * throwing if it is called a second time.
 */
package com.galdara.commonbase.my.activity.realauthentication;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class RealAuditResult_ViewBinding extends BaseActivity_ViewBinding {
  private RealAuditResult target;

  private View nextButtonView;

  @UiThread
  public RealAuditResult_ViewBinding(RealAuditResult target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    RealAuditResult target = this.target;
    // The target reference acts as the cleared flag, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivResultIcon = null;
    target.tvResult = null;
    target.tvFailDetail = null;
    target.btnNext = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    super.unbind();
  }

  @UiThread
  public RealAuditResult_ViewBinding(final RealAuditResult target, View source) {
    super(target, source);
    this.target = target;
    target.ivResultIcon = Utils.findRequiredViewAsType(source, R.id.iv_result_icon, "field 'ivResultIcon'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvFailDetail = Utils.findRequiredViewAsType(source, R.id.tv_fail_detail, "field 'tvFailDetail'", TextView.class);
    // Looked up once as a View, so the same instance serves the typed btnNext field and the
    // listener that unbind later removes. The lookup throws if the id is absent from the layout.
    View view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }
}
