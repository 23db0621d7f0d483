/*
 * Connects a MessageAdapter.Type1Holder to the views of its row layout and later releases them.
 * The constructor looks each view up by id under source and stores it in the holder's fields,
 * stopping with an exception if a view is missing or has the wrong class; unbind clears those
 * fields and may run only once.
 */
package com.galdara.commonbase.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.commonbase.R;

public class MessageAdapter$Type1Holder_ViewBinding implements Unbinder {
    private MessageAdapter.Type1Holder target;

    @UiThread
    public MessageAdapter$Type1Holder_ViewBinding(MessageAdapter.Type1Holder target, View source) {
        this.target = target;

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvMsgTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_type_title, "field 'tvMsgTypeTitle'", TextView.class);
        // tvRedDot is fetched without a class check because the holder declares it as a plain
        // View.
        target.tvRedDot = Utils.findRequiredView(source, R.id.tv_red_dot, "field 'tvRedDot'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContentDetails = Utils.findRequiredViewAsType(source, R.id.tv_content_details, "field 'tvContentDetails'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageAdapter.Type1Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields means a second unbind hits the check above and throws
        // instead of clearing twice.
        this.target = null;

        target.tvTime = null;
        target.ivIcon = null;
        target.tvMsgTypeTitle = null;
        target.tvRedDot = null;
        target.tvTitle = null;
        target.tvContentDetails = null;
        target.rlTitle = null;
    }
}
