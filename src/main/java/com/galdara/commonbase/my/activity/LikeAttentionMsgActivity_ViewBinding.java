/*
 * Binds LikeAttentionMsgActivity's message list and refresh layout to views and clears them on
 * unbind. The short constructor looks inside the window's decor view; the long one looks inside
 * any root after the base binding runs, and fails if a required view is absent or the wrong type.
 */
package com.galdara.commonbase.my.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galdara.commonbase.R;
import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

public class LikeAttentionMsgActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LikeAttentionMsgActivity target17;

  @UiThread
  public LikeAttentionMsgActivity_ViewBinding(LikeAttentionMsgActivity target17) {
    this(target17, target17.getWindow().getDecorView());
  }

  @UiThread
  public LikeAttentionMsgActivity_ViewBinding(LikeAttentionMsgActivity target17, View source) {
    super(target17, source);

    this.target17 = target17;

    target17.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target17.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LikeAttentionMsgActivity target17 = this.target17;
    // Unbinding twice throws here, because the target is nulled the first time.
    if (target17 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target17 = null;

    target17.rvMessage = null;
    target17.smartRefreshLayout = null;

    super.unbind();
  }
}
