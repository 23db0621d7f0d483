// Stand-in for Qiyu's ProductViewHolderBase: the base of a product card's view in the chat list.
// The stand-in has no chat list, so nothing inflates or binds these holders; view stays null.
package com.qiyukf.unicorn.api.customization.msg_list.baseviewholder;

import android.content.Context;
import android.view.View;

import com.qiyukf.unicorn.api.msg.attachment.ProductAttachment;

public abstract class ProductViewHolderBase {
    /** The holder's inflated layout (getViewHolderResId). */
    protected View view;

    public abstract int getViewHolderResId();

    public abstract void inflateFindView();

    public abstract void bindTextMsgView(Context context, ProductAttachment attachment, Boolean sendCard);

    protected <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }
}
