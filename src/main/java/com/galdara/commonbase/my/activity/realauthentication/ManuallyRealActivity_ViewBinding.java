/*
 * Binds the ManuallyRealActivity view fields to views found by id under a root view, and routes
 * clicks on the card-type row and the verify button to onViewClicked. The one-argument constructor
 * uses the window's decor view as that root. unbind clears every field and both click listeners,
 * then the base class bindings, and throws if it is called twice.
 */
package com.galdara.commonbase.my.activity.realauthentication;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;
import com.galdara.commonbase.element.view.SelectPhotoView;

import com.galdara.commonbase.R;

public class ManuallyRealActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which makes it the already-cleared flag.
   */
  private ManuallyRealActivity target;

  /**
   * Same view as rlCardType, kept so unbind can detach its click listener.
   */
  private View rlCardTypeView;

  private View verifyButtonView;

  @UiThread
  public ManuallyRealActivity_ViewBinding(ManuallyRealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    ManuallyRealActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvRealName = null;
    target.tvCardType = null;
    target.rlCardType = null;
    target.tvCardNumber = null;
    target.btRealStartVerify = null;
    target.viewSelectPhoto = null;
    target.iv_card_type_more = null;
    target.et_name = null;
    target.et_card_type = null;
    target.et_card_number = null;
    target.slRealStartVerify = null;
    // Listeners are removed before the references are dropped, so the views no longer call into
    // the cleared activity.
    rlCardTypeView.setOnClickListener(null);
    rlCardTypeView = null;
    verifyButtonView.setOnClickListener(null);
    verifyButtonView = null;
    super.unbind();
  }

  @UiThread
  public ManuallyRealActivity_ViewBinding(final ManuallyRealActivity target, View source) {
    // Base bindings are made first. Every lookup below throws if its id is missing from the
    // layout, and the message names the field.
    super(target, source);
    this.target = target;
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    // Found as a plain View first, so the same instance backs both the typed field and the click
    // listener.
    View view = Utils.findRequiredView(source, R.id.rl_card_type, "field 'rlCardType' and method 'onViewClicked'");
    target.rlCardType = Utils.castView(view, R.id.rl_card_type, "field 'rlCardType'", RelativeLayout.class);
    rlCardTypeView = view;
    // The debouncing listener ignores a click that follows another too quickly. It then passes the
    // view to onViewClicked, which tells the two sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_real_start_verify, "field 'btRealStartVerify' and method 'onViewClicked'");
    target.btRealStartVerify = Utils.castView(view, R.id.bt_real_start_verify, "field 'btRealStartVerify'", Button.class);
    verifyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewSelectPhoto = Utils.findRequiredViewAsType(source, R.id.view_select_photo, "field 'viewSelectPhoto'", SelectPhotoView.class);
    target.iv_card_type_more = Utils.findRequiredViewAsType(source, R.id.iv_card_type_more, "field 'iv_card_type_more'", ImageView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_card_type = Utils.findRequiredViewAsType(source, R.id.et_card_type, "field 'et_card_type'", TextView.class);
    target.et_card_number = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'et_card_number'", EditText.class);
    target.slRealStartVerify = Utils.findRequiredViewAsType(source, R.id.sl_real_start_verify, "field 'slRealStartVerify'", ShadowLayout.class);
  }
}
