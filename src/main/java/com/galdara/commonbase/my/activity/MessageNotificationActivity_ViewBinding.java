/*
 * Binds the two switches of MessageNotificationActivity from its layout and clears them again in
 * unbind; no click handlers are attached here.
 */
package com.galdara.commonbase.my.activity;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class MessageNotificationActivity_ViewBinding extends BaseActivity_ViewBinding {

  /**
   * Null after unbind, so a second unbind throws.
   */
  private MessageNotificationActivity target21;
  @UiThread
  public MessageNotificationActivity_ViewBinding(MessageNotificationActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageNotificationActivity_ViewBinding(MessageNotificationActivity target, View source) {
    super(target, source);

    this.target21 = target;

    // Each lookup throws if the id is missing or the view is not a Switch.
    target.switchPrivateMsg = Utils.findRequiredViewAsType(source, R.id.switch_private_msg, "field 'switchPrivateMsg'", Switch.class);
    target.switchNotificationMsg = Utils.findRequiredViewAsType(source, R.id.switch_notification_msg, "field 'switchNotificationMsg'", Switch.class);
  }

  @Override
  public void unbind() {
    MessageNotificationActivity target = this.target21;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target21 = null;

    target.switchPrivateMsg = null;
    target.switchNotificationMsg = null;

    super.unbind();
  }
}
