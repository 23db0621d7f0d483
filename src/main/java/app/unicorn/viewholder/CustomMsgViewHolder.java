/*
 * Shows messages that carry a CustomTextAttachment as a middle row with no avatar, with the text
 * and the image URL both shown as plain text.
 */
package app.unicorn.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.customization.msg_list.baseviewholder.UnicornMessageViewHolder;

import com.galdara.commonbase.R;
import app.unicorn.attachment.CustomTextAttachment;

public class CustomMsgViewHolder extends UnicornMessageViewHolder {

    private TextView textView;
    private TextView urlView;
    @Override
    public int getViewHolderResId() {
        return R.layout.viewholder_demo_custom;
    }

    /**
     * Looks up the two text views in the layout named by getViewHolderResId; bindContentView needs
     * them to be set first.
     */
    @Override
    public void inflateFindView() {
        textView = (TextView) findViewById(R.id.tv_view_holder_demo_text);
        urlView = (TextView) findViewById(R.id.tv_view_holder_demo_url);
    }

    @Override
    public void bindContentView(IMMessage imMessage, Context context) {
        // The cast assumes the message's attachment is a CustomTextAttachment; any other type
        // throws ClassCastException.
        CustomTextAttachment attachment = (CustomTextAttachment) imMessage.getAttachment();
        textView.setText(attachment.getMsgContent());
        urlView.setText(attachment.getImgUrl());
        // progressBar is inherited from the base holder and is hidden once the content is bound.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean showAvatar() {
        return false;
    }
}
