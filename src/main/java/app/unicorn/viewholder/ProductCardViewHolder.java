/*
 * Shows the SDK's product card as one text line of title, description and picture URL. A send
 * button and divider appear only when the card is flagged for sending.
 */
package app.unicorn.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.qiyukf.unicorn.api.customization.msg_list.baseviewholder.ProductViewHolderBase;
import com.qiyukf.unicorn.api.msg.attachment.ProductAttachment;

import com.galdara.commonbase.R;

public class ProductCardViewHolder extends ProductViewHolderBase {

    @Override
    public int getViewHolderResId() {
        return R.layout.item_msg_product_viewholder;
    }

    /**
     * The fields are declared below but assigned here; bindTextMsgView relies on this having run
     * first.
     */
    @Override
    public void inflateFindView() {
        textView = (TextView) findViewById(R.id.tv_msg_item_product_text);
        sendView = (TextView) findViewById(R.id.tv_msg_item_product_send);
        sendLine = getSendLine();
    }

    private TextView textView;
    private TextView sendView;
    private View sendLine;

    private View getSendLine() {
        return findViewById(R.id.view_ysf_msg_item_send_line);
    }

    @Override
    public void bindTextMsgView(Context context, ProductAttachment attachment, Boolean sendCard) {
        // Labels and values are joined without separators: title T, description D and picture P
        // give 标题：T描述：D图片 urlP.
        textView.setText("标题：" + attachment.getTitle() + "描述：" + attachment.getDesc() + "图片 url" + attachment.getPicture());
        // sendCard is a boxed Boolean, so a null value throws here when it is unboxed.
        if (sendCard) {
            sendLine.setVisibility(View.VISIBLE);
            sendView.setVisibility(View.VISIBLE);

        } else {
            sendLine.setVisibility(View.GONE);
            sendView.setVisibility(View.GONE);
        }
    }

}
