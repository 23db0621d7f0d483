/*
 * Connects a MessageAdapter.Type3Holder to the seven views of its row layout and releases them
 * again. Each view is found by id under source and stored in the holder, with an exception if one
 * is absent or of the wrong class; unbind nulls the same seven fields and throws if called a
 * second time.
 */
package com.galdara.commonbase.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.commonbase.R;

public class MessageAdapter$Type3Holder_ViewBinding implements Unbinder {
    private MessageAdapter.Type3Holder target;

    @UiThread
    public MessageAdapter$Type3Holder_ViewBinding(MessageAdapter.Type3Holder target, View source) {
        this.target = target;

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvMsgTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_type_title, "field 'tvMsgTypeTitle'", TextView.class);
        // Only tvRedDot is fetched as a plain View, matching its declared type in the holder.
        target.tvRedDot = Utils.findRequiredView(source, R.id.tv_red_dot, "field 'tvRedDot'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContentDetails = Utils.findRequiredViewAsType(source, R.id.tv_content_details, "field 'tvContentDetails'", TextView.class);
        target.tvViewDetails = Utils.findRequiredViewAsType(source, R.id.tv_view_details, "field 'tvViewDetails'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageAdapter.Type3Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null before clearing the fields lets the check above reject a second
        // unbind.
        this.target = null;

        target.tvTime = null;
        target.ivIcon = null;
        target.tvMsgTypeTitle = null;
        target.tvRedDot = null;
        target.tvTitle = null;
        target.tvContentDetails = null;
        target.tvViewDetails = null;
    }
}
