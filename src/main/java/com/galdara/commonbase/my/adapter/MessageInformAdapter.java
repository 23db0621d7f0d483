/*
 * Binds one message-notification entry per row. Each MassageInformBean supplies an optional icon
 * drawable, an unread count held as text, and a title, and convert copies them into the row's
 * views, hiding the unread badge when there is no count.
 */
package com.galdara.commonbase.my.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galdara.commonbase.baselib.bean.MassageInformBean;

import com.galdara.commonbase.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Describe：各项消息通知Adapter
 */

public class MessageInformAdapter extends BaseQuickAdapter<MassageInformBean, BaseViewHolder> {

    /**
     * layoutResId is the row layout handed to BaseQuickAdapter, and convert expects it to hold the
     * icon, badge, count and title ids.
     */
    public MessageInformAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MassageInformBean item) {
        //加载图标
        if (item.getImaDrawable() != null) {
            helper.setImageDrawable(
                    R.id.iv_massage_inform,
                    item.getImaDrawable());
        }

        //加载消息数量,为空和 0 的时候隐藏消息数量布局
        if (TextUtils.isEmpty(item.getMassNumber()) ||
                item.getMassNumber().equals("0")) {
            helper.setGone(R.id.fl_unread, true);
        } else {
            // Any other text, for example "12", makes the badge visible and is written unchanged
            // into the count view.
            helper.setGone(R.id.fl_unread, false);
            helper.setText(
                    R.id.tv_massage_number,
                    item.getMassNumber()
            );
        }

        //加载文字信息
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(
                    R.id.tv_massage_name,
                    item.getTitle()
            );
        }
    }
}
