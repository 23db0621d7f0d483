/*
 * Connects a MessageAdapter.Type5Holder to the thirteen views of its row layout and releases them
 * again. The constructor finds each view by id under source and stores it in the matching holder
 * field, throwing if a view is missing or of another class, so the layout must contain every
 * listed id. unbind nulls the same fields; it reads and clears target first, so a second call on
 * one binding object throws.
 */
package com.galdara.commonbase.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.commonbase.R;

/**
 * The same class binds holders for both message type 5 rows and type 10 rows, since MessageAdapter
 * creates a Type5Holder for each.
 */
public class MessageAdapter$Type5Holder_ViewBinding implements Unbinder {
    private MessageAdapter.Type5Holder target;

    @UiThread
    public MessageAdapter$Type5Holder_ViewBinding(MessageAdapter.Type5Holder target, View source) {
        this.target = target;

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvMsgTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_type_title, "field 'tvMsgTypeTitle'", TextView.class);
        target.tvRedDot = Utils.findRequiredView(source, R.id.tv_red_dot, "field 'tvRedDot'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContentDetails = Utils.findRequiredViewAsType(source, R.id.tv_content_details, "field 'tvContentDetails'", TextView.class);
        // tvCircleContent, ivCircleIcon and llCircleContent form the extra block that
        // MessageAdapter shows or hides from the item's extra text and URL.
        target.tvCircleContent = Utils.findRequiredViewAsType(source, R.id.tv_circle_content, "field 'tvCircleContent'", TextView.class);
        target.ivCircleIcon = Utils.findRequiredViewAsType(source, R.id.iv_circle_icon, "field 'ivCircleIcon'", ImageView.class);
        target.tvViewDetails = Utils.findRequiredViewAsType(source, R.id.tv_view_details, "field 'tvViewDetails'", TextView.class);
        target.tvSkipType = Utils.findRequiredViewAsType(source, R.id.tv_skip_type, "field 'tvSkipType'", TextView.class);
        // viewLine, like tvRedDot, is a plain View in the holder and so needs no class argument.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.llCircleContent = Utils.findRequiredViewAsType(source, R.id.ll_circle_content, "field 'llCircleContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageAdapter.Type5Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.ivIcon = null;
        target.tvMsgTypeTitle = null;
        target.tvRedDot = null;
        target.tvTitle = null;
        target.tvContentDetails = null;
        target.tvCircleContent = null;
        target.ivCircleIcon = null;
        target.tvViewDetails = null;
        target.tvSkipType = null;
        target.viewLine = null;
        target.rlTitle = null;
        target.llCircleContent = null;
    }
}
