/*
 * Connects UnbindApplyActivity's view fields to the views in its layout and sends clicks from four
 * views to its single onClick method. Construction looks up every view and attaches a listener;
 * unbind reverses this by nulling the fields and removing each listener, and may run only once.
 */
package com.galdara.commonbase.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class UnbindApplyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private UnbindApplyActivity target;

  /**
   * These four fields keep the clicked views so unbind can detach their listeners.
   */
  private View view7807;

  private View view8162;

  private View view8153;

  private View view8163;

  @UiThread
  public UnbindApplyActivity_ViewBinding(UnbindApplyActivity target) {
    // Without an explicit root, the window's decor view is searched for all bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnbindApplyActivity_ViewBinding(final UnbindApplyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing view or one of the wrong type fails here with an error naming the field.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIDCard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIDCard'", EditText.class);
    // This view is both a bound field and a click source, so it is stored and cast separately.
    view = Utils.findRequiredView(source, R.id.iv_idcard_in_hand, "field 'ivIDCardInHand' and method 'onClick'");
    target.ivIDCardInHand = Utils.castView(view, R.id.iv_idcard_in_hand, "field 'ivIDCardInHand'", ImageView.class);
    view8162 = view;
    // A debouncing listener is used so rapid repeated taps do not each trigger onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view7807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'ivFullScreen' and method 'onClick'");
    target.ivFullScreen = Utils.castView(view, R.id.iv_full_screen, "field 'ivFullScreen'", ImageView.class);
    view8153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The example image has only a click handler and no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_idcard_in_hand_example, "method 'onClick'");
    view8163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnbindApplyActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIDCard = null;
    target.ivIDCardInHand = null;
    target.btnCommit = null;
    target.ivFullScreen = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    view8162.setOnClickListener(null);
    view8162 = null;
    view7807.setOnClickListener(null);
    view7807 = null;
    view8153.setOnClickListener(null);
    view8153 = null;
    view8163.setOnClickListener(null);
    view8163 = null;

    // The parent binding is released last, after this class's own fields.
    super.unbind();
  }
}
