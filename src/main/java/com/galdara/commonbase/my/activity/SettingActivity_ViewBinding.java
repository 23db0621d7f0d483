/*
 * Binds SettingActivity's root LinearLayout and exit Button into its fields, and sends clicks from
 * five views to the activity's single onViewClicked(View). Those five views are the exit button
 * and four included rows, and the handler has to tell them apart by the view it receives. Every
 * listener is a DebouncingOnClickListener, which suppresses rapid repeat clicks. The clicked views
 * are kept in fields so that unbind can detach their listeners. unbind then clears the activity's
 * fields and hands off to BaseActivity_ViewBinding. It may run only once per binding.
 */
package com.galdara.commonbase.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private SettingActivity target;

  private View btnExitAccountView;

  private View includeMsgNotificationView;

  private View includeClearCacheView;

  private View includeAboutView;

  private View includeAccountSafetyView;

  /**
   * Looks views up from the window's decor view, so the activity's layout must already be set when
   * this runs.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a LinearLayout; the
    // quoted text only names the field in that error.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    View view;
    // One lookup feeds both the Button field and the click binding; castView throws if the view is
    // not a Button.
    view = Utils.findRequiredView(source, R.id.btn_exit_account, "field 'btnExitAccount' and method 'onViewClicked'");
    target.btnExitAccount = Utils.castView(view, R.id.btn_exit_account, "field 'btnExitAccount'", Button.class);
    this.btnExitAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four included rows get only a click listener, so the activity holds no field for them
    // and must identify them by id inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.include_msg_notification, "method 'onViewClicked'");
    this.includeMsgNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_clear_cache, "method 'onViewClicked'");
    this.includeClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_about, "method 'onViewClicked'");
    this.includeAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_account_safety, "method 'onViewClicked'");
    this.includeAccountSafetyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.btnExitAccount = null;

    // Each anonymous listener captures the activity, so listeners are removed before the view
    // references are dropped to stop the views keeping the activity reachable.
    this.btnExitAccountView.setOnClickListener(null);
    this.btnExitAccountView = null;
    this.includeMsgNotificationView.setOnClickListener(null);
    this.includeMsgNotificationView = null;
    this.includeClearCacheView.setOnClickListener(null);
    this.includeClearCacheView = null;
    this.includeAboutView.setOnClickListener(null);
    this.includeAboutView = null;
    this.includeAccountSafetyView.setOnClickListener(null);
    this.includeAccountSafetyView = null;

    // The superclass releases its own bindings only after this class has cleared its own.
    super.unbind();
  }
}
