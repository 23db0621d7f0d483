/*
 * Shows the product text parsed from a ProductCustomAttachment in a single title view.
 */
package app.unicorn.viewholder;

import android.content.Context;
import android.widget.TextView;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.customization.msg_list.baseviewholder.UnicornMessageViewHolder;

import com.galdara.commonbase.R;
import app.unicorn.attachment.ProductCustomAttachment;

public class ProductMsgViewHolder extends UnicornMessageViewHolder {

    private TextView titleView;

    @Override
    public int getViewHolderResId() {
        return R.layout.viewholder_demo_product;
    }

    @Override
    public void inflateFindView() {
        titleView = (TextView) findViewById(R.id.tv_demo_view_holder);
    }

    @Override
    public void bindContentView(IMMessage imMessage, Context context) {
        // Assumes the attachment is a ProductCustomAttachment; getCustomProductString parses and
        // caches the text on first use and can give null or empty text when parsing fails.
        ProductCustomAttachment attachment = (ProductCustomAttachment) imMessage.getAttachment();
        titleView.setText(attachment.getCustomProductString());
    }
}
