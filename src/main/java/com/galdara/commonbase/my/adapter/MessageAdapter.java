/*
 * Shows MessageBean.DataBean items in a RecyclerView, with a row layout chosen from each item's
 * messageType string. getItemViewType maps messageType to a view-type number, onCreateViewHolder
 * inflates the matching layout into a holder whose view fields ButterKnife fills, and
 * onBindViewHolder casts the holder and passes it to bindType2, bindType3, bindType5 or
 * bindSystemMessage. The context field, captured when a holder is created, is used for image
 * loading during binding. Clicks are reported through three optional listener interfaces, and
 * setRedDotEnabled decides whether unread rows show tvRedDot.
 */
package com.galdara.commonbase.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdara.commonbase.baselib.adapter.BaseSheetAdapter;
import com.galdara.commonbase.baselib.bean.myBean.MessageBean;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.ResourceUtils;

import com.galdara.commonbase.R;
import com.galdara.commonbase.R2;
import app.image.GlideImageLoader;

/**
 * Items are read from the inherited items list and cast to MessageBean.DataBean in both
 * getItemViewType and onBindViewHolder, so each element must be of that class.
 */
public class MessageAdapter extends BaseSheetAdapter {
    /**
     * View-type numbers compared in onCreateViewHolder and onBindViewHolder; getItemViewType
     * returns viewTypeTwo, viewTypeThree, viewTypeFive or viewTypeCircle.
     */
    private int viewTypeOne = 1;
    private int viewTypeTwo = 2;
    private int viewTypeThree = 3;
    /**
     * When true, a row shows tvRedDot only if its pushStatus is "0"; when false every bound row
     * hides it.
     */
    private boolean redDotEnabled = true;
    private int viewTypeFive = 5;
    /**
     * Type 10 rows reuse the type 5 layout and Type5Holder but are bound by bindSystemMessage.
     */
    private int viewTypeCircle = 10;
    private OnItemClickListener itemClickListener;
    private OnSkipClickListener skipClickListener;
    private OnUserClickListener userClickListener;
    /**
     * Set in onCreateViewHolder from the parent and used by every GlideImageLoader call during
     * binding.
     */
    private Context context;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: messageType "3" maps to 3, "5" to 5 and "10" to 10, while "1", "2" and any
        // other string such as "7" map to viewTypeTwo. A null messageType makes the string switch
        // throw NullPointerException. Each call also logs the item's type, user flag and send
        // time.
        MessageBean.DataBean dataBean = (MessageBean.DataBean) items.get(position);
        String jumpType = dataBean.getMessageType();
        LogUtils.error("jumpType : " + jumpType + " ;userFlag = " + dataBean.getUserFlag() + " time = " + dataBean.getSendTime());
        switch (jumpType) {
            case "1":
                return viewTypeTwo;
            case "2":
                return viewTypeTwo;
            case "3":
                return viewTypeThree;
            case "5":
                return viewTypeFive;
            case "10":
                return viewTypeCircle;
            default:
                return viewTypeTwo;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type is recomputed from the item, so the cast below matches the holder that
        // onCreateViewHolder built for this type; types 5 and 10 both receive a Type5Holder.
        int itemViewType = getItemViewType(position);
        MessageBean.DataBean dataBean = (MessageBean.DataBean) items.get(position);

        if (itemViewType == viewTypeTwo) {
            bindType2((Type2Holder) holder, dataBean);
        } else if (itemViewType == viewTypeThree) {
            bindType3((Type3Holder) holder, dataBean);
        } else if (itemViewType == viewTypeFive) {

            bindType5((Type5Holder) holder, dataBean, position);

        } else if (itemViewType == viewTypeCircle) {

            bindSystemMessage((Type5Holder) holder, dataBean);

        }
    }

    private void bindType2(Type2Holder holder, MessageBean.DataBean dataBean) {
        // mutate gives this row's background its own drawable state, so setColor does not recolour
        // other views that share the same background resource.
        GradientDrawable drawable = (GradientDrawable) holder.rlTitle.getBackground().mutate();
        if (!TextUtils.isEmpty(dataBean.getBlackColour())) {
            // The colour must be six hex digits without a hash; "1A" is prepended as the alpha, so
            // "FF0000" becomes "#1AFF0000", red at about ten percent opacity. Other lengths make
            // Color.parseColor throw IllegalArgumentException, and an empty or null colour leaves
            // the background as it was.
            drawable.setColor(Color.parseColor("#1A" + dataBean.getBlackColour()));
        }
        GlideImageLoader.loadCenter(context, dataBean.getIcon(), holder.ivIcon, 0, 0, 0);
        holder.tvMsgTypeTitle.setText(dataBean.getTypeName());
        if (!TextUtils.isEmpty(dataBean.getBlackColour())) {
            // The same colour is used at full opacity for the type title, for example "#FF0000".
            holder.tvMsgTypeTitle.setTextColor(Color.parseColor("#" + dataBean.getBlackColour()));
        }
        holder.tvTitle.setText(dataBean.getTitle());
        holder.tvContentDetails.setText(dataBean.getContent());
        holder.tvTime.setText(dataBean.getSendTime());
        String skipType = dataBean.getSkipType();
        // Unlisted values, 9 and 11 hide the details row; 10 and 12 to 15 show it
        // and attach the skip click. A null skipType throws NullPointerException.
        holder.tvViewDetails.setVisibility(View.GONE);
        holder.viewLine.setVisibility(View.GONE);
        // These resets run before the switch because holders are recycled: without them a row that
        // earlier showed skip type 12 would keep its details row and its skip click.
        holder.itemView.setOnClickListener(null);
        switch (skipType) {
            case "9":
                holder.tvViewDetails.setVisibility(View.GONE);
                holder.viewLine.setVisibility(View.GONE);
                break;
            case "10":

                // bindSkipClick shows tvViewDetails and viewLine again and makes the whole row
                // report jumpUrl and skipType to skipClickListener.
                bindSkipClick(holder, dataBean.getJumpUrl(), dataBean.getSkipType());
                break;
            case "11":
                holder.tvViewDetails.setVisibility(View.GONE);
                holder.viewLine.setVisibility(View.GONE);
                break;
            case "12":
                bindSkipClick(holder, dataBean.getJumpUrl(), dataBean.getSkipType());
                break;
            case "13":
                bindSkipClick(holder, dataBean.getJumpUrl(), dataBean.getSkipType());
                break;
            case "14":

                bindSkipClick(holder, dataBean.getJumpUrl(), dataBean.getSkipType());
                break;

            case "15":

                bindSkipClick(holder, dataBean.getJumpUrl(), dataBean.getSkipType());
                break;
        }

        if (redDotEnabled) {
            // pushStatus "0" marks an unread item and shows the dot. A null pushStatus throws
            // NullPointerException here while redDotEnabled is true.
            if (dataBean.getPushStatus().equals("0")) {

                holder.tvRedDot.setVisibility(View.VISIBLE);
            } else {
                holder.tvRedDot.setVisibility(View.GONE);
            }
        } else {
            holder.tvRedDot.setVisibility(View.GONE);
        }

    }

    private void bindType3(Type3Holder holder, MessageBean.DataBean dataBean) {
        // Type 3 rows get no background tint, no title colour and no click handling; only text,
        // icon and the dot are set.
        GlideImageLoader.loadCenter(context, dataBean.getIcon(), holder.ivIcon, 0, 0, 0);
        holder.tvMsgTypeTitle.setText(dataBean.getTypeName());
        holder.tvTitle.setText(dataBean.getTitle());
        holder.tvContentDetails.setText(dataBean.getContent());
        holder.tvTime.setText(dataBean.getSendTime());
        // "0".equals tolerates a null pushStatus, which then hides the dot.
        holder.tvRedDot.setVisibility(redDotEnabled && "0".equals(dataBean.getPushStatus()) ? View.VISIBLE : View.GONE);
    }

    private void bindType5(Type5Holder holder, MessageBean.DataBean dataBean, int position) {
        String messageType = dataBean.getMessageType();
        String skipType = dataBean.getSkipType();


        GradientDrawable drawable = (GradientDrawable) holder.rlTitle.getBackground();

        holder.tvViewDetails.setVisibility(View.VISIBLE);
        holder.viewLine.setVisibility(View.VISIBLE);

        holder.tvTitle.setVisibility(View.VISIBLE);
        // tvContentDetails is reset to visible because setSkipTypeText hides it for skip types 1
        // to 3 and leaves it untouched for other values, so a recycled row would otherwise stay
        // hidden.
        holder.tvContentDetails.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(dataBean.getBlackColour())) {
            drawable.setColor(Color.parseColor("#1A" + dataBean.getBlackColour()));
        }

        holder.tvMsgTypeTitle.setText(dataBean.getTypeName());
        if (!TextUtils.isEmpty(dataBean.getBlackColour())) {
            holder.tvMsgTypeTitle.setTextColor(Color.parseColor("#" + dataBean.getBlackColour()));
        }
        GlideImageLoader.loadCenter(context, dataBean.getIcon(), holder.ivIcon, 0, 0, 0);


        // The row click acts only if itemClickListener is set at click time; the dot is hidden on
        // the view only and dataBean is passed unchanged, so a later rebind decides the dot from
        // pushStatus again. position is the value captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    holder.tvRedDot.setVisibility(View.GONE);
                    itemClickListener.onItemClick(dataBean.getJumpUrl(), dataBean.getSkipType(), dataBean.getId(), dataBean, position);
                }
            }
        });


        // userFlag "0" titles the row with the sender's name and makes that title report sendUser
        // to userClickListener; any other value uses the creator's name and removes the title
        // click. A null userFlag throws NullPointerException.
        if (dataBean.getUserFlag().equals("0")) {
            if (messageType.equals("5")) {
                // For a sender name "abc" the title reads "abc-", and setSkipTypeText puts the
                // action label into tvSkipType.
                holder.tvTitle.setText(dataBean.getSendUserName() + "-");
                String sendUser = dataBean.getSendUser();

                setSkipTypeText(skipType, holder);

                holder.tvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (userClickListener != null) {
                            userClickListener.onUserClick(sendUser);
                        }
                    }
                });
            }

        } else {

            if (messageType.equals("5")) {
                holder.tvTitle.setText(dataBean.getCreateName() + "-");
                dataBean.getCreateId();
                // Clearing the listener stops a recycled row from keeping the user click of a
                // previous userFlag "0" item.
                holder.tvTitle.setOnClickListener(null);

                setSkipTypeText(skipType, holder);
            }
        }


        // Time, content, the extra block and the dot are set last, in code shared with
        // bindSystemMessage.
        bindTimeAndExtra(dataBean, holder);

    }

    private void bindTimeAndExtra(MessageBean.DataBean dataBean, Type5Holder holder) {
        holder.tvTime.setText(dataBean.getSendTime());
        holder.tvContentDetails.setText(dataBean.getContent());

        LogUtils.error("getExtalContent = " + dataBean.getExtalContent());
        LogUtils.error("getExtraUrl = " + dataBean.getExtraUrl());
        // The four branches cover the extra text and URL being empty or not: only a URL shows the
        // block with an empty caption, only text shows it with an empty URL, both show both, and
        // neither hides it. The absent value is passed as an empty string so a recycled row does
        // not keep the previous item's caption.
        if (TextUtils.isEmpty(dataBean.getExtalContent()) && !TextUtils.isEmpty(dataBean.getExtraUrl())) {


            bindCircleContent(View.VISIBLE, "", dataBean.getExtraUrl(), holder);

        } else if (!TextUtils.isEmpty(dataBean.getExtalContent()) && TextUtils.isEmpty(dataBean.getExtraUrl())) {


            bindCircleContent(View.VISIBLE, dataBean.getExtalContent(), "", holder);


        } else if (!TextUtils.isEmpty(dataBean.getExtalContent()) && !TextUtils.isEmpty(dataBean.getExtraUrl())) {


            bindCircleContent(View.VISIBLE, dataBean.getExtalContent(), dataBean.getExtraUrl(), holder);


        } else {
            bindCircleContent(View.GONE, "", "", holder);

        }

        if (redDotEnabled) {
            // Same unread rule as bindType2: pushStatus "0" shows the dot, and a null value throws
            // while redDotEnabled is true.
            if (dataBean.getPushStatus().equals("0")) {

                holder.tvRedDot.setVisibility(View.VISIBLE);
            } else {
                holder.tvRedDot.setVisibility(View.GONE);
            }
        } else {
            holder.tvRedDot.setVisibility(View.GONE);
        }
    }

    private void bindCircleContent(int visible, String title, String iconUrl, Type5Holder holder) {
        // Visibility applies to the whole llCircleContent container; the caption and image are set
        // even when it is hidden.
        holder.llCircleContent.setVisibility(visible);
        holder.tvCircleContent.setText(title);
        GlideImageLoader.loadCenter(context, iconUrl, holder.ivCircleIcon, 0, 0, 0);
    }

    private void bindSkipClick(RecyclerView.ViewHolder type2Holder, String jumpUrl, String skipType) {
        // Only a Type2Holder is changed; any other holder is left untouched. The click hides
        // tvRedDot only when skipClickListener is set at click time.
        if (type2Holder instanceof Type2Holder) {
            Type2Holder holder = (Type2Holder) type2Holder;

            holder.tvViewDetails.setVisibility(View.VISIBLE);
            holder.viewLine.setVisibility(View.VISIBLE);

            type2Holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (skipClickListener != null) {
                        holder.tvRedDot.setVisibility(View.GONE);
                        skipClickListener.onSkipClick(jumpUrl, skipType);
                    }
                }
            });
        }
    }

    /**
     * type 10
     */
    private void bindSystemMessage(Type5Holder holder, MessageBean.DataBean dataBean) {
        // System message rows hide the title, body and details row, and show the item's title in
        // tvSkipType instead. No click listener is set here; type 10 holders are only rebound to
        // type 10 items, so none set by bindType5 carries over.
        GradientDrawable drawable = (GradientDrawable) holder.rlTitle.getBackground();
        holder.tvTitle.setVisibility(View.GONE);
        holder.tvContentDetails.setVisibility(View.GONE);
        holder.tvViewDetails.setVisibility(View.GONE);
        holder.viewLine.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(dataBean.getBlackColour())) {
            drawable.setColor(Color.parseColor("#1A" + dataBean.getBlackColour()));
        }

        holder.tvMsgTypeTitle.setText(dataBean.getTypeName());
        if (!TextUtils.isEmpty(dataBean.getBlackColour())) {
            holder.tvMsgTypeTitle.setTextColor(Color.parseColor("#" + dataBean.getBlackColour()));
        }
        GlideImageLoader.loadCenter(context, dataBean.getIcon(), holder.ivIcon, 0, 0, 0);
        holder.tvSkipType.setText(dataBean.getTitle());

        bindTimeAndExtra(dataBean, holder);
    }

    /**
     * 赞过  评论你  回复你
     */
    private void setSkipTypeText(String sendUserName, Type5Holder holder) {
        // The argument is the skipType, despite the parameter name. 1 to 3 hide the body, 4 and 5
        // show it, and other values clear the label and leave the body as it was. A null value throws
        // NullPointerException.
        switch (sendUserName) {
            case "1": {
                holder.tvSkipType.setText(ResourceUtils.getString(R.string.praise_you));
                holder.tvContentDetails.setVisibility(View.GONE);
            }
            break;
            case "2": {
                holder.tvSkipType.setText(ResourceUtils.getString(R.string.praise_you));
                holder.tvContentDetails.setVisibility(View.GONE);

            }
            break;
            case "3": {
                holder.tvSkipType.setText(ResourceUtils.getString(R.string.praise_you));
                holder.tvContentDetails.setVisibility(View.GONE);


            }
            break;
            case "4": {
                holder.tvSkipType.setText(ResourceUtils.getString(R.string.comments_you));
                holder.tvContentDetails.setVisibility(View.VISIBLE);
            }
            break;
            case "5": {
                holder.tvSkipType.setText(ResourceUtils.getString(R.string.back_to_you));
                holder.tvContentDetails.setVisibility(View.VISIBLE);
            }
            break;
            // Clearing the label for unknown values stops a recycled row from showing the previous
            // item's action text.
            default:
                holder.tvSkipType.setText("");
                break;


        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each creation overwrites context with the current parent's context; binding uses
        // whichever was stored last.
        context = parent.getContext();
        RecyclerView.ViewHolder holder = null;
        if (viewType == viewTypeOne) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_adapter_message_type1, parent, false);
            holder = new Type1Holder(view);
        } else if (viewType == viewTypeTwo) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_adapter_message_type2, parent, false);

            holder = new Type2Holder(view);

        } else if (viewType == viewTypeThree) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_adapter_message_type3, parent, false);
            holder = new Type3Holder(view);

        } else if (viewType == viewTypeFive) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_adapter_message_type5, parent, false);
            holder = new Type5Holder(view);
        } else if (viewType == viewTypeCircle) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_adapter_message_type5, parent, false);
            holder = new Type5Holder(view);
        }
        return holder;
    }

    /**
     * Item clicks read itemClickListener when they happen, so setting or replacing it after
     * binding still takes effect; null turns the clicks into no-ops.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Skip clicks check this field at click time; while it is null a click does nothing, not even
     * hide the dot.
     */
    public void setOnSkipClickListener(OnSkipClickListener skipClickListener) {

        this.skipClickListener = skipClickListener;
    }

    /**
     * userClickListener is likewise read at click time; null makes the sender title clicks do
     * nothing.
     */
    public void setOnUserClickListener(OnUserClickListener userClickListener) {

        this.userClickListener = userClickListener;
    }

    /**
     * ButterKnife.bind in each holder constructor fills the annotated fields through the matching
     * _ViewBinding class, so every R2 id listed must exist in the inflated layout.
     */
    class Type1Holder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.iv_icon)
        ImageView ivIcon;
        @BindView(R2.id.tv_msg_type_title)
        TextView tvMsgTypeTitle;
        @BindView(R2.id.tv_red_dot)
        View tvRedDot;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_content_details)
        TextView tvContentDetails;
        @BindView(R2.id.rl_title)
        RelativeLayout rlTitle;

        private Type1Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Used for message types 1, 2 and any unlisted type; tvViewDetails and viewLine form the
     * details row toggled by skip type.
     */
    class Type2Holder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.iv_icon)
        ImageView ivIcon;
        @BindView(R2.id.tv_msg_type_title)
        TextView tvMsgTypeTitle;
        @BindView(R2.id.tv_red_dot)
        View tvRedDot;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_content_details)
        TextView tvContentDetails;
        @BindView(R2.id.tv_view_details)
        TextView tvViewDetails;
        @BindView(R2.id.view_line)
        View viewLine;
        @BindView(R2.id.rl_title)
        RelativeLayout rlTitle;

        private Type2Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Used for message type 3; it has no background container or details line.
     */
    class Type3Holder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.iv_icon)
        ImageView ivIcon;
        @BindView(R2.id.tv_msg_type_title)
        TextView tvMsgTypeTitle;
        @BindView(R2.id.tv_red_dot)
        View tvRedDot;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_content_details)
        TextView tvContentDetails;
        @BindView(R2.id.tv_view_details)
        TextView tvViewDetails;

        private Type3Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Used for both message type 5 and type 10 rows; tvSkipType carries the action label or, for
     * type 10, the item's title.
     */
    class Type5Holder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.iv_icon)
        ImageView ivIcon;
        @BindView(R2.id.tv_msg_type_title)
        TextView tvMsgTypeTitle;
        @BindView(R2.id.tv_red_dot)
        View tvRedDot;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_content_details)
        TextView tvContentDetails;
        @BindView(R2.id.tv_circle_content)
        TextView tvCircleContent;
        @BindView(R2.id.iv_circle_icon)
        ImageView ivCircleIcon;
        @BindView(R2.id.tv_view_details)
        TextView tvViewDetails;
        @BindView((R2.id.tv_skip_type))
        TextView tvSkipType;
        @BindView(R2.id.view_line)
        View viewLine;

        @BindView(R2.id.rl_title)
        RelativeLayout rlTitle;
        @BindView(R2.id.ll_circle_content)
        LinearLayout llCircleContent;

        private Type5Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only rows bound after this call pick up the change; rows already on screen keep their dot
     * until they are bound again.
     */
    public void setRedDotEnabled(boolean enabled) {
        redDotEnabled = enabled;
    }

    public interface OnItemClickListener {

        /**
         * msgId is the item's getId value and pos is the adapter position captured when the row
         * was bound.
         */
        void onItemClick(String jumpUrl, String skipType, String msgId, MessageBean.DataBean dataBean, int pos);
    }

    public interface OnSkipClickListener {

        /**
         * Sent for Type2Holder rows whose skipType is 10 or 12 to 15.
         */
        void onSkipClick(String jumpUrl, String skipType);
    }

    public interface OnUserClickListener {

        /**
         * userId receives the item's sendUser value.
         */
        void onUserClick(String userId);
    }
}
