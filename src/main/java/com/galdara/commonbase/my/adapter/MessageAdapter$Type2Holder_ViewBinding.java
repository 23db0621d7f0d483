/*
 * Connects a MessageAdapter.Type2Holder to the nine views of its row layout and releases them
 * again. The constructor finds each view by id under source and assigns it to the holder, throwing
 * if one is missing or of another class; unbind nulls the same fields, and a second call on the
 * same object throws.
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

public class MessageAdapter$Type2Holder_ViewBinding implements Unbinder {
    private MessageAdapter.Type2Holder target;

    @UiThread
    public MessageAdapter$Type2Holder_ViewBinding(MessageAdapter.Type2Holder target, View source) {
        this.target = target;

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvMsgTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_type_title, "field 'tvMsgTypeTitle'", TextView.class);
        // tvRedDot and viewLine are plain View fields in the holder, so they are looked up without
        // a class argument.
        target.tvRedDot = Utils.findRequiredView(source, R.id.tv_red_dot, "field 'tvRedDot'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContentDetails = Utils.findRequiredViewAsType(source, R.id.tv_content_details, "field 'tvContentDetails'", TextView.class);
        // tvViewDetails and viewLine are the details row that MessageAdapter shows or hides per
        // skip type.
        target.tvViewDetails = Utils.findRequiredViewAsType(source, R.id.tv_view_details, "field 'tvViewDetails'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageAdapter.Type2Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind fail at the null check above.
        this.target = null;

        target.tvTime = null;
        target.ivIcon = null;
        target.tvMsgTypeTitle = null;
        target.tvRedDot = null;
        target.tvTitle = null;
        target.tvContentDetails = null;
        target.tvViewDetails = null;
        target.viewLine = null;
        target.rlTitle = null;
    }
}
