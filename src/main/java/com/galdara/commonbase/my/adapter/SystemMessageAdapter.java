package com.galdara.commonbase.my.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galdara.commonbase.baselib.bean.myBean.SystemMessageBean;

import com.galdara.commonbase.R;
import app.image.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Describe:系统消息Adapter
 */

public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessageBean.DataBean, BaseViewHolder> {

    /**
     * Inverted sense compared with CircleMessageAdapter: true hides the dot on all rows.
     */
    private boolean hideRedDot = false;

    public SystemMessageAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessageBean.DataBean item) {
        //发送时间
        if (!TextUtils.isEmpty(item.getSendTime())) {
            helper.setText(R.id.tv_time, item.getSendTime());
        }
        //加载图标
        if (!TextUtils.isEmpty(item.getIcon())) {
            GlideImageLoader.loadCenter(getContext(), item.getIcon(), (ImageView) helper.getView(R.id.iv_icon), 0, 0, 0);
        }
        //  处理标题
        if (!TextUtils.isEmpty(item.getTypeName())) {
            helper.setText(R.id.tv_msg_type_title, item.getTypeName());
        }
        //设置背景和字体颜色
        RelativeLayout relativeLayout = helper.getView(R.id.rl_title);
        TextView textView = helper.getView(R.id.tv_msg_type_title);
        // The rl_title background must be a GradientDrawable, or this cast throws
        // ClassCastException.
        GradientDrawable drawable = (GradientDrawable) relativeLayout.getBackground();
        if (!TextUtils.isEmpty(item.getBlackColour())) {
            // getBlackColour must be a bare six-digit hex colour such as "3A7BFF". With it, the
            // background becomes "#1A3A7BFF" (alpha 0x1A = 26/255, about 10%) and the text becomes
            // opaque "#FF3A7BFF". Color.parseColor throws IllegalArgumentException on any other
            // form.
            drawable.setColor(Color.parseColor("#1A" + item.getBlackColour()));
            textView.setTextColor(Color.parseColor("#FF" + item.getBlackColour()));
        }
        if (!hideRedDot) {
            //点击状态(1:提示有新消息，0：没有新消息)
            if (!TextUtils.isEmpty(item.getClickStatus())) {
                // clickStatus "1" shows the dot and any other non-empty value hides it. An empty
                // value leaves the dot unchanged.
                if (item.getClickStatus().equals("1")) {
                    helper.setGone(R.id.tv_red_dot, false);
                } else {
                    helper.setGone(R.id.tv_red_dot, true);
                }
            }
        } else {
            //  需要隐藏时隐藏掉红点图标
            helper.setGone(R.id.tv_red_dot, true);
        }
        //标题
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_title, item.getTitle());
        }
        //内容
        if (!TextUtils.isEmpty(item.getContent())) {
            helper.setGone(R.id.tv_content, false);
            helper.setText(R.id.tv_content, item.getContent());
        } else {
            // The text is cleared as well as hidden, so an empty item never shows a previous row's
            // content.
            helper.setGone(R.id.tv_content, true);
            helper.setText(R.id.tv_content, "");
        }
        //内容描述
        if (!TextUtils.isEmpty(item.getContentExtra())) {
            helper.setGone(R.id.tv_content_details, false);
            helper.setText(R.id.tv_content_details, item.getContentExtra());
        } else {
            helper.setGone(R.id.tv_content_details, true);
            helper.setText(R.id.tv_content_details, "");
        }
        // 查看详情，类型为 0、16、11、18、14 时隐藏
        if (!TextUtils.isEmpty(item.getDetailsType())) {
            // For these types the link is removed from layout, but view_line only turns INVISIBLE
            // and keeps its space. An empty detailsType leaves both views unchanged.
            if (item.getDetailsType().equals("0") || item.getDetailsType().equals("16")
                    || item.getDetailsType().equals("11") || item.getDetailsType().equals("18")
                    || item.getDetailsType().equals("14")
            ) {
                helper.setGone(R.id.tv_view_details, true);
                helper.setVisible(R.id.view_line, false);
            } else {
                helper.setGone(R.id.tv_view_details, false);
                helper.setVisible(R.id.view_line, true);
            }
        }
        // 底部分割线只在最后一条消息显示
        helper.setGone(R.id.view_bottom_divider, helper.getAdapterPosition() != getItemCount() - 1);
    }

    /**
     * 设置是否隐藏红点
     */
    public void setHideRedDot(boolean hideRedDot) {
        // Call this before the rows are bound. Rows already on screen keep their current dot
        // state.
        this.hideRedDot = hideRedDot;
    }
}
