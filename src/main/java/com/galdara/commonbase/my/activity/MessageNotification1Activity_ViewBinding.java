/*
 * Binds the views of MessageNotification1Activity. It finds the four switches, two notification
 * labels, the hint and the shadow banner in the activity's view tree, stores them in the
 * activity's fields, and sends clicks on every switch to onViewClicked. unbind reverses this once,
 * clearing those fields and the switch listeners so the activity stops holding its views.
 */
package com.galdara.commonbase.my.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class MessageNotification1Activity_ViewBinding extends BaseActivity_ViewBinding {

  /**
   * Activity being bound; unbind sets it to null, which makes a second unbind fail.
   */
  private MessageNotification1Activity target20;

  /**
   * The four switch views are kept so unbind can detach the click listeners attached here.
   */
  private View privateMsgView;
  private View notificationMsgView;
  private View commentInformView;
  private View attentionInformView;
  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity layout.
   */
  @UiThread
  public MessageNotification1Activity_ViewBinding(MessageNotification1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageNotification1Activity_ViewBinding(final MessageNotification1Activity target, View source) {
    // Base class bindings are set up before this class's own views.
    super(target, source);

    this.target20 = target;

    // findRequiredView throws, naming the field and method, if the layout lacks the id, and
    // castView throws if the view is not a Switch, so a mismatched layout fails here at startup.
    View privateMsgSwitch = Utils.findRequiredView(source, R.id.switch_private_msg, "field 'switchPrivateMsg' and method 'onViewClicked'");
    target.switchPrivateMsg = Utils.castView(privateMsgSwitch, R.id.switch_private_msg, "field 'switchPrivateMsg'", Switch.class);
    this.privateMsgView = privateMsgSwitch;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once; the other three switches are wired the same way.
    privateMsgSwitch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    View notificationMsgSwitch = Utils.findRequiredView(source, R.id.switch_notification_msg, "field 'switchNotificationMsg' and method 'onViewClicked'");
    target.switchNotificationMsg = Utils.castView(notificationMsgSwitch, R.id.switch_notification_msg, "field 'switchNotificationMsg'", Switch.class);
    this.notificationMsgView = notificationMsgSwitch;
    notificationMsgSwitch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    View commentInformSwitch = Utils.findRequiredView(source, R.id.switch_comment_inform, "field 'switchCommentInform' and method 'onViewClicked'");
    target.switchCommentInform = Utils.castView(commentInformSwitch, R.id.switch_comment_inform, "field 'switchCommentInform'", Switch.class);
    this.commentInformView = commentInformSwitch;
    commentInformSwitch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    View attentionInformSwitch = Utils.findRequiredView(source, R.id.switch_attention_inform, "field 'switchAttentionInform' and method 'onViewClicked'");
    target.switchAttentionInform = Utils.castView(attentionInformSwitch, R.id.switch_attention_inform, "field 'switchAttentionInform'", Switch.class);
    this.attentionInformView = attentionInformSwitch;
    attentionInformSwitch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.tvMsgNotificationGoon = Utils.findRequiredViewAsType(source, R.id.tv_msg_notification_goon, "field 'tvMsgNotificationGoon'", TextView.class);
    target.tvMsgNotificationOn = Utils.findRequiredViewAsType(source, R.id.tv_msg_notification_on, "field 'tvMsgNotificationOn'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.slMsgNotificationGoon = Utils.findRequiredViewAsType(source, R.id.sl_msg_notification_goon, "field 'slMsgNotificationGoon'", ShadowLayout.class);
  }

  @Override
  public void unbind() {
    MessageNotification1Activity target = this.target20;
    // Bindings may be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target20 = null;

    // After this the activity no longer references its views; any later use of these fields in the
    // activity finds null.
    target.switchPrivateMsg = null;
    target.switchNotificationMsg = null;
    target.switchCommentInform = null;
    target.switchAttentionInform = null;
    target.tvMsgNotificationGoon = null;
    target.tvMsgNotificationOn = null;
    target.tvHint = null;
    target.slMsgNotificationGoon = null;

    // Removes the listeners so the switches stop calling back into the activity.
    this.privateMsgView.setOnClickListener(null);
    this.privateMsgView = null;
    this.notificationMsgView.setOnClickListener(null);
    this.notificationMsgView = null;
    this.commentInformView.setOnClickListener(null);
    this.commentInformView = null;
    this.attentionInformView.setOnClickListener(null);
    this.attentionInformView = null;

    // Base bindings are released last, after this class's own.
    super.unbind();
  }
}
