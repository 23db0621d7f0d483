// Stand-in for Qiyu's UnicornMessageViewHolder: the base of a custom message's view in the chat list.
// The stand-in has no chat list, so nothing inflates or binds these holders; view stays null.
package com.qiyukf.unicorn.api.customization.msg_list.baseviewholder;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

public abstract class UnicornMessageViewHolder {
    /** The holder's inflated layout (getViewHolderResId). */
    protected View view;
    /** The sending-progress indicator next to the message. */
    protected ProgressBar progressBar;

    public abstract int getViewHolderResId();

    public abstract void inflateFindView();

    public abstract void bindContentView(IMMessage message, Context context);

    protected boolean isMiddleItem() {
        return false;
    }

    protected boolean showAvatar() {
        return true;
    }

    protected <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }
}
