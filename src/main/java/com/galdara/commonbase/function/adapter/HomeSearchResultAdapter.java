/*
 * Shows news search results as rows of three layouts: video, image on the right, and text only.
 * getItemViewType picks the row kind from each Record. onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it with a title highlighted by the current keyword, the view
 * count and the creation time. Click handling goes through one shared itemClickListener. It is
 * attached only when a listener is already set at bind time, and it finds the Record from the
 * position stored in the row view's tag. The items list comes from BaseSheetAdapter and is read by
 * index throughout.
 */
package com.galdara.commonbase.function.adapter;

import android.content.Context;
import android.text.SpannableString;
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
import com.galdara.commonbase.baselib.bean.element.Record;
import com.galdara.commonbase.baselib.utils.HighlightUtils;
import com.galdara.commonbase.baselib.utils.ResourceUtils;

import com.galdara.commonbase.R;
import com.galdara.commonbase.R2;
import app.image.GlideImageLoader;

/**
 * <p>描述：资讯搜索结果适配器</p>
 */
public class HomeSearchResultAdapter extends BaseSheetAdapter {
    /**
     * When this is null at bind time, rows get no click listener or tag, so setting it later
     * affects only rows bound afterwards.
     */
    private OnRecordClickListener listener = null;
    /**
     * These three codes are returned by getItemViewType and mapped back to layouts in
     * onCreateViewHolder. Any other value falls back to the text-only layout.
     */
    private int typeNoImage = 0;
    private int typeRightImage = 2;
    private int typeVideo = 1;
    private LayoutInflater inflater;
    private Context context;
    private String keyword;
    /**
     * Starts false, and while it stays false each divider keeps the visibility the layout inflated
     * it with.
     */
    private boolean showBottomDivider = false;

    public HomeSearchResultAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Record record = (Record) items.get(position);
        if (!TextUtils.isEmpty(record.getVideoTime())) {
            return typeVideo;
        } else if (!TextUtils.isEmpty(record.getImageUrls())) {
            return typeRightImage;
        } else {
            return typeNoImage;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Record record = (Record) items.get(position);
        // The highlighted title is built once here and shared by all three row kinds.
        SpannableString title = HighlightUtils.highlight(ResourceUtils.getColor(R.color.text_blue), record.getInformationTitle(), keyword);
        if (holder instanceof RightViewHolder) {
            RightViewHolder viewHolder = (RightViewHolder) holder;
            viewHolder.tvRightNewsItemTitle.setText(title);
            viewHolder.tvRightNewsItemNumber.setText(record.getBrowseNumStr());
            viewHolder.tvRightNewsItemTime.setText(record.getCreateTime());
            GlideImageLoader.loadCenter(context, record.getImageUrls(), viewHolder.ivRightNewsItem, R.drawable.ic_home_placeholder, R.drawable.ic_home_placeholder,
                    208);
            if (showBottomDivider) {
                // Hides the divider under the last row only. For example, with 5 items, position 4
                // gets GONE and positions 0 to 3 get VISIBLE.
                viewHolder.bottomDivider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            }
            if (listener != null) {
                viewHolder.llItemRight.setOnClickListener(itemClickListener);
                // The tag holds the position at bind time, and itemClickListener reads it back to
                // find the Record.
                viewHolder.llItemRight.setTag(position);
            }
        } else if (holder instanceof VideoViewHolder) {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            viewHolder.tvRightNewsItemTitle.setText(title);
            viewHolder.tvRightNewsItemNumber.setText(record.getBrowseNumStr());
            viewHolder.tvRightNewsItemTime.setText(record.getCreateTime());
            viewHolder.tvTime.setText(record.getVideoTime());
            GlideImageLoader.loadCenter(context, record.getImageUrls(), viewHolder.ivRightNewsItem, R.drawable.ic_home_placeholder,
                    R.drawable.ic_home_placeholder, 0);
            if (showBottomDivider) {
                viewHolder.bottomDivider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            }
            if (listener != null) {
                viewHolder.llItemRight.setOnClickListener(itemClickListener);
                viewHolder.llItemRight.setTag(position);
            }
        } else {
            // Any holder that is neither RightViewHolder nor VideoViewHolder is treated as a
            // NoImageViewHolder, matching onCreateViewHolder's fallback.
            NoImageViewHolder viewHolder = (NoImageViewHolder) holder;
            viewHolder.tvTitle.setText(title);
            viewHolder.tvNumber.setText(record.getBrowseNumStr());
            viewHolder.tvTime.setText(record.getCreateTime());
            if (showBottomDivider) {
                viewHolder.bottomDivider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            }
            if (listener != null) {
                viewHolder.llItemNo.setOnClickListener(itemClickListener);
                viewHolder.llItemNo.setTag(position);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each branch must build the holder whose view ids match the layout it inflates, or
        // ButterKnife.bind throws.
        if (viewType == typeRightImage) {
            View view = inflater.inflate(R.layout.adapter_item_home_news_right, parent, false);
            return new RightViewHolder(view);
        } else if (viewType == typeVideo) {
            View view = inflater.inflate(R.layout.adapter_item_home_news_video, parent, false);
            return new VideoViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.adapter_item_home_news_no_image, parent, false);
            return new NoImageViewHolder(view);
        }
    }

    /**
     * Does not trigger a refresh, so the new highlight appears only on rows bound after this call.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * 设置item的监听器，回调点击的Item实体
     */
    public interface OnRecordClickListener {
        /**
         * item被点击的回调
         *
         * @param position 被点击的item位于整个list中的位置
         * @param record   被点击的item的对象实体
         */
        void onRecordClick(int position, Record record);
    }

    /**
     * Setting null later does not detach listeners already on bound rows. itemClickListener checks
     * for null again at click time.
     */
    public void setOnRecordClickListener(OnRecordClickListener listener) {
        this.listener = listener;
    }

    /**
     * The fields are filled by ButterKnife.bind through the generated _ViewBinding class, so they
     * must stay package-visible and keep their types.
     */
    class NoImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.tv_number)
        TextView tvNumber;
        @BindView(R2.id.ll_item_no)
        LinearLayout llItemNo;
        @BindView(R2.id.view_bottom_divider)
        View bottomDivider;

        public NoImageViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class RightViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_right_news_item_title)
        TextView tvRightNewsItemTitle;
        @BindView(R2.id.tv_right_news_item_time)
        TextView tvRightNewsItemTime;
        @BindView(R2.id.tv_right_news_item_number)
        TextView tvRightNewsItemNumber;
        @BindView(R2.id.iv_right_news_item)
        ImageView ivRightNewsItem;
        @BindView(R2.id.ll_item_right)
        RelativeLayout llItemRight;
        @BindView(R2.id.view_bottom_divider)
        View bottomDivider;

        public RightViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Declares the same ids as RightViewHolder plus tv_time. onBindViewHolder fills the two
     * holders separately, because neither extends the other.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_right_news_item_title)
        TextView tvRightNewsItemTitle;
        @BindView(R2.id.tv_right_news_item_time)
        TextView tvRightNewsItemTime;
        @BindView(R2.id.tv_right_news_item_number)
        TextView tvRightNewsItemNumber;
        @BindView(R2.id.iv_right_news_item)
        ImageView ivRightNewsItem;
        @BindView(R2.id.ll_item_right)
        RelativeLayout llItemRight;
        @BindView(R2.id.view_bottom_divider)
        View bottomDivider;
        @BindView(R2.id.tv_time)
        TextView tvTime;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One instance serves every clickable row. The tag must be an Integer set during binding,
     * otherwise the unboxing cast fails.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            // The position comes from bind time, so if items changes without a rebind, this may
            // return a different Record or an index outside the list.
            Record record = (Record) items.get(position);
            if (listener != null) {
                listener.onRecordClick(position, record);
            }
        }
    };
}
