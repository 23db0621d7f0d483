/*
 * Binds CommonWebActivity's annotated fields to views found in a source view. It routes the back,
 * more and close buttons to onViewClicked through debounced click listeners, and the one-argument
 * constructor uses the activity's decor view as the source. unbind reverses all of this: it nulls
 * the activity's view fields, removes the three listeners and drops its own references. A second
 * unbind call throws IllegalStateException.
 */
package com.galdara.commonbase.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.commonbase.web.jsBridge.BridgeWebView;

import com.galdara.commonbase.R;

public class CommonWebActivity_ViewBinding implements Unbinder {
  private CommonWebActivity target;

  /**
   * Kept so unbind can remove the listener; moreView and closeView serve the same purpose.
   */
  private View backView;

  private View moreView;

  private View closeView;

  @UiThread
  public CommonWebActivity_ViewBinding(CommonWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWebActivity_ViewBinding(CommonWebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the layout or the view has a
    // different type, and the quoted field name appears in the message.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", BridgeWebView.class);
    target.llWeb = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'llWeb'", RelativeLayout.class);
    View view;
    // The back, more and close views are each looked up once, stored in the activity field and
    // given a listener. DebouncingOnClickListener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.iv_webview_back, "field 'ivWebviewBack' and method 'onViewClicked'");
    target.ivWebviewBack = Utils.castView(view, R.id.iv_webview_back, "field 'ivWebviewBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWebviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_webview_title, "field 'tvWebviewTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_webview_more, "field 'ivWebviewMore' and method 'onViewClicked'");
    target.ivWebviewMore = Utils.castView(view, R.id.iv_webview_more, "field 'ivWebviewMore'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_webview_close, "field 'ivWebviewClose' and method 'onViewClicked'");
    target.ivWebviewClose = Utils.castView(view, R.id.iv_webview_close, "field 'ivWebviewClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    // view_line is bound as a plain View, so no cast is needed.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebActivity target = this.target;
    // target doubles as the bound flag and is cleared first, so a repeat unbind fails at once
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.llWeb = null;
    target.ivWebviewBack = null;
    target.tvWebviewTitle = null;
    target.ivWebviewMore = null;
    target.ivWebviewClose = null;
    target.rl_toolbar = null;
    target.view_line = null;

    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
