/*
 * Attaches an IDCardCertificationActivity to its layout by looking up eleven required views. Seven
 * become activity fields. Seven views forward clicks to the activity's one onClick through
 * debouncing listeners: three of the fields plus four views kept only in this binding. The stored
 * view references let unbind detach those listeners later, and unbind must run at most once.
 */
package com.galdara.commonbase.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class IDCardCertificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; a null here marks a binding that was already cleared.
   */
  private IDCardCertificationActivity target;

  private View view;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  @UiThread
  public IDCardCertificationActivity_ViewBinding(IDCardCertificationActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDCardCertificationActivity_ViewBinding(final IDCardCertificationActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each clickable id here matches an id in the activity's @OnClick list, and the activity's
    // onClick branches on these same ids.
    view = Utils.findRequiredView(source, R.id.iv_idcard_front, "field 'ivIDCardFront' and method 'onClick'");
    target.ivIDCardFront = Utils.castView(view, R.id.iv_idcard_front, "field 'ivIDCardFront'", ImageView.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.iv_idcard_back, "field 'ivIDCardBack' and method 'onClick'");
    target.ivIDCardBack = Utils.castView(view2, R.id.iv_idcard_back, "field 'ivIDCardBack'", ImageView.class);
    this.view2 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view3 = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view3, R.id.btn_next, "field 'btnNext'", Button.class);
    this.view3 = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four display views get no listener. findRequiredViewAsType finds and casts in one step
    // and throws if the id is absent or the view has another type.
    target.llIDCardInfo = Utils.findRequiredViewAsType(source, R.id.ll_idcard_info, "field 'llIDCardInfo'", LinearLayout.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.tvIDCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_idcard_number, "field 'tvIDCardNumber'", TextView.class);
    target.tvCertificateValidity = Utils.findRequiredViewAsType(source, R.id.tv_certificate_validity, "field 'tvCertificateValidity'", TextView.class);
    // Views bound only for clicks have no activity field, so keeping them here is the only way
    // unbind can reach their listeners.
    view4 = Utils.findRequiredView(source, R.id.tv_hong_kong, "method 'onClick'");
    this.view4 = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view5 = Utils.findRequiredView(source, R.id.tv_foreigner, "method 'onClick'");
    this.view5 = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view6 = Utils.findRequiredView(source, R.id.ll_appeal, "method 'onClick'");
    this.view6 = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view7 = Utils.findRequiredView(source, R.id.tv_edit_name, "method 'onClick'");
    this.view7 = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IDCardCertificationActivity target = this.target;
    // Clearing the target first makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIDCardFront = null;
    target.ivIDCardBack = null;
    target.btnNext = null;
    target.llIDCardInfo = null;
    target.etRealName = null;
    target.tvIDCardNumber = null;
    target.tvCertificateValidity = null;

    // Removing each listener drops its captured reference to the activity.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;

    // The base class clears its own bindings last, after this class has cleared its fields and
    // listeners.
    super.unbind();
  }
}
