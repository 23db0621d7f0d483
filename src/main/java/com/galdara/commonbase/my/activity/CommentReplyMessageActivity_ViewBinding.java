/*
 * Binds CommentReplyMessageActivity's message list and refresh layout to their views and clears
 * them on unbind. The one-argument constructor searches the window's decor view; the two-argument
 * one searches any root after the base binding runs and throws when a required view is missing or
 * of another type.
 */
package com.galdara.commonbase.my.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galdara.commonbase.R;
import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

public class CommentReplyMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommentReplyMessageActivity target15;

  @UiThread
  public CommentReplyMessageActivity_ViewBinding(CommentReplyMessageActivity target15) {
    this(target15, target15.getWindow().getDecorView());
  }

  @UiThread
  public CommentReplyMessageActivity_ViewBinding(CommentReplyMessageActivity target15,
      View source) {
    super(target15, source);

    this.target15 = target15;

    target15.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target15.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommentReplyMessageActivity target15 = this.target15;
    // A second unbind fails here because the first one nulled the target.
    if (target15 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target15 = null;

    target15.rvMessage = null;
    target15.smartRefreshLayout = null;

    super.unbind();
  }
}
