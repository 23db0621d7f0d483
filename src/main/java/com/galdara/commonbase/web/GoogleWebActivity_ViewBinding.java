/*
 * Binds GoogleWebActivity's back button, title and web view after the base binding has handled the
 * parent's fields, and routes back-button clicks to onViewClicked through a debounced listener.
 * unbind clears these fields and the listener, throws IllegalStateException on a repeat call, and
 * ends with the base unbind.
 */
package com.galdara.commonbase.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class GoogleWebActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GoogleWebActivity target;

  private View backView;

  @UiThread
  public GoogleWebActivity_ViewBinding(GoogleWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoogleWebActivity_ViewBinding(GoogleWebActivity target, View source) {
    // The base binding runs first, so the inherited bindings exist before these are added.
    super(target, source);

    this.target = target;

    View view;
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
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    GoogleWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWebviewBack = null;
    target.tvWebviewTitle = null;
    target.webview = null;

    backView.setOnClickListener(null);
    backView = null;

    // Parent bindings are released last, the reverse of the constructor order.
    super.unbind();
  }
}
