package com.galdara.commonbase.my.adapter;

import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galdara.commonbase.baselib.bean.myBean.CircleMessageBean;
import com.galdara.commonbase.baselib.utils.ImageLoaderUtils;
import com.galdara.commonbase.baselib.utils.ResourceUtils;

import com.galdara.commonbase.R;
import app.image.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Describe: 动态消息Adapter
 */

public class CircleMessageAdapter extends BaseQuickAdapter<CircleMessageBean.DataBean, BaseViewHolder> {

    private boolean showRedDot = true;

    private ClickableSpan plainSpan;

    /**
     * The shared span below keeps the title's colour, drops the underline, and ignores clicks, so
     * the spanned part reads as plain text.
     */
    public CircleMessageAdapter(int layoutResId) {
        super(layoutResId);
        // One span instance is created here and reused for every row's title.
        plainSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColor(R.color.color_text_black3));
                ds.setUnderlineText(false);
            }
        };
    }

    /**
     * 拼接标题与内容
     */
    private void showTitleIcon(String thumbsUp, BaseViewHolder helper, int replyYou) {
        // When the content is empty, the title view is left as it is.
        if (TextUtils.isEmpty(thumbsUp)) {
            return;
        }
        TextView emojiTextView = helper.getView(R.id.tv_title);
        // The resolved string resource is passed alongside the content. The whole result is
        // spanned with plainSpan and written into tv_title.
        ImageLoaderUtils.with(ResourceUtils.getString(replyYou)).load(thumbsUp)
                .setSpan(plainSpan)
                .into((emojiTextView));
    }

    /**
     * 设置主题内容
     */
    private void setCircleContent(boolean isVisible, String content, String imageUrl, BaseViewHolder helper) {
        // The container is hidden when isVisible is false, but the text and image below are still
        // written. Empty strings are passed in that case.
        helper.setGone(R.id.ll_circle_content, !isVisible);
        helper.setText(R.id.tv_circle_content, content);
        GlideImageLoader.loadCenter(getContext(), imageUrl, (ImageView) helper.getView(R.id.iv_circle_icon), 0, 0, 0);
    }

    /**
     * 设置标题文字
     */
    private void setTitle(String activityName, BaseViewHolder helper, int stringRes) {
        // The title is set only from the string resource. The activityName argument does not
        // affect the text.
        helper.setText(R.id.tv_title, ResourceUtils.getString(stringRes));
    }

    /**
     * Binds one message row. A field whose value is empty is not written, so that view keeps
     * whatever it last showed.
     */
    @Override
    protected void convert(BaseViewHolder helper, CircleMessageBean.DataBean item) {
        //加载用户头像
        if (!TextUtils.isEmpty(item.getAvatar().trim())) {
            // A blank or whitespace-only avatar falls to the no-login head image. Otherwise
            // ic_head_placeholder is passed for both the placeholder and the error image.
            GlideImageLoader.loadCropped(getContext(), item.getAvatar(),
                    helper.getView(R.id.iv_user_image),
                    R.drawable.ic_head_placeholder,
                    R.drawable.ic_head_placeholder,
                    0);
        } else {
            helper.setImageResource(R.id.iv_user_image, R.drawable.ic_no_login_head);
        }
        //加载用户昵称
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_user_name, item.getName());
        }
        //发送时间
        if (!TextUtils.isEmpty(item.getSendTime())) {
            helper.setText(R.id.tv_time, item.getSendTime());
        }
        //红点是否显示(0:未读,1:已读)
        if (showRedDot) {
            // pushStatus "0" shows the dot and any other non-empty value hides it. An empty
            // pushStatus leaves the dot as it was.
            if (!TextUtils.isEmpty(item.getPushStatus())) {
                if (item.getPushStatus().equals("0")) {
                    helper.setGone(R.id.red_dot, false);
                } else {
                    helper.setGone(R.id.red_dot, true);
                }
            }
        } else {
            //  不显示红点时隐藏红点图标
            helper.setGone(R.id.red_dot, true);
        }
        //根据详情类型设置标题
        if (!TextUtils.isEmpty(item.getDetailsType())) {
            // Only types "1" to "6" change the title. Any other type leaves tv_title untouched.
            bindDetailsType(item.getDetailsType(), item, helper);
        }
        //更新主题或圈子文字、图片
        if (TextUtils.isEmpty(item.getExtalContent()) && !TextUtils.isEmpty(item.getExtraUrl())) {
            //只有图片
            setCircleContent(true, "", item.getExtraUrl(), helper);
        } else if (!TextUtils.isEmpty(item.getExtalContent()) && TextUtils.isEmpty(item.getExtraUrl())) {
            //只有文字
            setCircleContent(true, item.getExtalContent(), "", helper);
        } else if (!TextUtils.isEmpty(item.getExtalContent()) && !TextUtils.isEmpty(item.getExtraUrl())) {
            //文字和图片都有
            setCircleContent(true, item.getExtalContent(), item.getExtraUrl(), helper);
        } else {
            //扩展栏容器隐藏
            setCircleContent(false, "", "", helper);
        }
    }

    /**
     * 判断详情类型
     */
    private void bindDetailsType(String type, CircleMessageBean.DataBean item, BaseViewHolder helper) {
        // Types 1 and 2 show the item content behind a string resource, and do nothing when the
        // content is empty. Types 3 to 6 show a fixed string only.
        switch (type) {
            case "1":  // 评论消息
                if (!TextUtils.isEmpty(item.getContent())) {
                    showTitleIcon(item.getContent(), helper, R.string.comments_you);
                }
                break;
            case "2":  // 回复消息
                if (!TextUtils.isEmpty(item.getContent())) {
                    showTitleIcon(item.getContent(), helper, R.string.back_to_you);
                }
                break;
            case "3":  // 点赞帖子
                setTitle("", helper, R.string.liked_this_post);
                break;
            case "4":  // 点赞评论
                setTitle("", helper, R.string.liked_this_comment);
                break;
            // Type "5" maps to the same string as type "4".
            case "5":  // 点赞评论
                setTitle("", helper, R.string.liked_this_comment);
                break;
            case "6":  // 关注消息
                setTitle("", helper, R.string.attention_you);
                break;
        }
    }

    /**
     * Set to false to hide the dot on every row, whatever pushStatus holds.
     */
    public void setShowRedDot(boolean showRedDot) {
        this.showRedDot = showRedDot;
    }
}
