/*
 * Connects SettingUserNameActivity to its layout. Each required view is found under its R.id and
 * cast onto the activity field. The cancel, submit and clear views get a DebouncingOnClickListener
 * that forwards to onViewClicked. References to those three views are kept only so unbind can
 * remove their listeners after clearing every bound field; a second unbind throws.
 */
package com.galdara.commonbase.my.activity.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

/**
 * 设置 昵称
 */
public class SettingUserNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingUserNameActivity target;

  /**
   * Held so unbind can detach the click listeners; the other views have no listener to clean up.
   */
  private View cancelView;
  private View submitView;
  private View clearView;

  @UiThread
  public SettingUserNameActivity_ViewBinding(SettingUserNameActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingUserNameActivity_ViewBinding(final SettingUserNameActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and castView then checks the type; the
    // description string names the field and method in that failure.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener drops a click that follows another too closely before it reaches
    // onViewClicked; submitChange adds its own fast-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are found and cast in one call.
    target.etShortName = Utils.findRequiredViewAsType(source, R.id.et_short, "field 'etShortName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etLongName = Utils.findRequiredViewAsType(source, R.id.et_long, "field 'etLongName'", EditText.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    target.clShort = Utils.findRequiredViewAsType(source, R.id.cl_short, "field 'clShort'", ConstraintLayout.class);
    target.clLong = Utils.findRequiredViewAsType(source, R.id.cl_long, "field 'clLong'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.slFinish = Utils.findRequiredViewAsType(source, R.id.sl_finish, "field 'slFinish'", ShadowLayout.class);
  }

  @Override
  public void unbind() {
    SettingUserNameActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvSubmit = null;
    target.etShortName = null;
    target.ivClear = null;
    target.etLongName = null;
    target.tvLength = null;
    target.clShort = null;
    target.clLong = null;
    target.tvTitle = null;
    target.slFinish = null;

    // Listeners are removed before the view references are dropped, so the detached views no
    // longer call into the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    clearView.setOnClickListener(null);
    clearView = null;

    super.unbind();
  }
}
