/*
 * Binds the eight views RealAuthenticationNoActivity declares and connects the name-clear icon,
 * the ID-clear icon and the verify button to the shared onViewClicked through debouncing
 * listeners. The two-argument constructor does the work, and the one-argument form uses the
 * activity's decor view as the search root. unbind nulls every field and detaches the three
 * listeners. It can run only once, since a second call finds target null and throws
 * IllegalStateException.
 */
package com.galdara.commonbase.my.activity.realauthentication;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class RealAuthenticationNoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RealAuthenticationNoActivity target;

  /**
   * The three click sources are held separately so unbind can remove each listener.
   */
  private View nameClearView;

  private View idClearView;

  private View startVerifyView;

  @UiThread
  public RealAuthenticationNoActivity_ViewBinding(RealAuthenticationNoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealAuthenticationNoActivity_ViewBinding(final RealAuthenticationNoActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // view is reused for each clickable lookup: found once, cast into its field, kept for unbind
    // and then given its listener.
    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has the wrong
    // type, so the layout and the fields must agree.
    target.etRealAuthenticationName = Utils.findRequiredViewAsType(source, R.id.et_real_authentication_name, "field 'etRealAuthenticationName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_real_name_clear, "field 'ivRealNameClear' and method 'onViewClicked'");
    target.ivRealNameClear = Utils.castView(view, R.id.iv_real_name_clear, "field 'ivRealNameClear'", ImageView.class);
    nameClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etRealAuthenticationId = Utils.findRequiredViewAsType(source, R.id.et_real_authentication_id, "field 'etRealAuthenticationId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_real_id_clear, "field 'ivRealIdClear' and method 'onViewClicked'");
    target.ivRealIdClear = Utils.castView(view, R.id.iv_real_id_clear, "field 'ivRealIdClear'", ImageView.class);
    idClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_real_start_verify, "field 'btRealStartVerify' and method 'onViewClicked'");
    target.btRealStartVerify = Utils.castView(view, R.id.bt_real_start_verify, "field 'btRealStartVerify'", Button.class);
    startVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The scroll view, container and shadow layout take no clicks, so they are only looked up and
    // cast.
    target.nsvReal = Utils.findRequiredViewAsType(source, R.id.nsv_real, "field 'nsvReal'", NestedScrollView.class);
    target.llReal = Utils.findRequiredViewAsType(source, R.id.ll_real, "field 'llReal'", LinearLayout.class);
    target.slRealStartVerify = Utils.findRequiredViewAsType(source, R.id.sl_real_start_verify, "field 'slRealStartVerify'", ShadowLayout.class);
  }

  @Override
  public void unbind() {
    RealAuthenticationNoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRealAuthenticationName = null;
    target.ivRealNameClear = null;
    target.etRealAuthenticationId = null;
    target.ivRealIdClear = null;
    target.btRealStartVerify = null;
    target.nsvReal = null;
    target.llReal = null;
    target.slRealStartVerify = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the released activity.
    nameClearView.setOnClickListener(null);
    nameClearView = null;
    idClearView.setOnClickListener(null);
    idClearView = null;
    startVerifyView.setOnClickListener(null);
    startVerifyView = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
