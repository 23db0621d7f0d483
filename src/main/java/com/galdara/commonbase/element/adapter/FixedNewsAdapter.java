package com.galdara.commonbase.element.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdara.commonbase.baselib.adapter.BaseSheetAdapter;
import com.galdara.commonbase.baselib.bean.element.Record;
import com.galdara.commonbase.baselib.utils.DensityUtils;
import com.galdara.commonbase.baselib.utils.ScreenUtils;

import app.image.GlideImageLoader;

import com.galdara.commonbase.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Fixed news adapter.
 */
public class FixedNewsAdapter extends BaseSheetAdapter {

    private Context context;
    private FixedNewsAdapter.OnItemClickListener onItemClickListener = null;
    private List<String> labels = new ArrayList<>();
    private LayoutInflater inflater;

    /**
     * Values returned by getItemViewType; onCreateViewHolder treats any type other than TYPE_VIDEO
     * as normal.
     */
    private int TYPE_NORMAL = 2;
    private int TYPE_VIDEO = 1;
    /**
     * When false, bottomDivider visibility is left as the layout sets it.
     */
    private boolean showDivider = false;
    /**
     * Pixel width for the video thumbnail, computed once in the constructor, so it does not follow
     * later screen-width changes.
     */
    private int itemWidth;
    /**
     * Always replaced by the constructor's maxNum; caps the rows shown.
     */
    private int maxCount = 3; //最大数量

    /**
     * Instantiates a new Fixed news adapter.
     *
     * @param context the context
     * @param maxNum  the max num
     */
    public FixedNewsAdapter(Context context, int maxNum) {
        this.context = context;
        this.maxCount = maxNum;
        inflater = LayoutInflater.from(context);
        // Screen width minus 64 dp, split in three. Example: a 1080 px screen where 64 dp is 192
        // px gives (1080 - 192) / 3 = 296 px; integer division drops any remainder.
        itemWidth = (ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 64.0F)) / 3;
    }

    /**
     * Gets item count.
     *
     * @return the item count
     */
    @Override
    public int getItemCount() {
        // Shows at most maxCount rows however many items are set: 5 items with maxCount 3 show 3;
        // maxCount 0 shows nothing.
        return items == null ? 0 : Math.min(items.size(), maxCount);
    }

    /**
     * The interface On item click listener.
     */
    public interface OnItemClickListener {
        /**
         * On item click.
         *
         * @param position the position
         * @param data     the data
         */
        void onItemClick(int position, Record data);
    }

    /**
     * Sets on item click listener.
     *
     * @param onItemClickListener the on item click listener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The Item click handler.
     */
    private View.OnClickListener itemClickHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the position stored at bind time and is set together with this handler,
            // so it is present whenever this handler runs.
            int position = (int) v.getTag();
            // Indexes the full items list; only positions below the capped count are ever bound.
            Record data = (Record) FixedNewsAdapter.this.items.get(position);
            if (FixedNewsAdapter.this.onItemClickListener != null) {
                FixedNewsAdapter.this.onItemClickListener.onItemClick(position, data);
            }
        }
    };

    /**
     * Gets item view type.
     *
     * @param position the position
     * @return the item view type
     */
    @Override
    public int getItemViewType(int position) {
        // A non-empty video time selects the video layout; null or empty falls back to the normal
        // one.
        Record data = (Record) items.get(position);
        if (!TextUtils.isEmpty(data.getVideoTime())) {
            return TYPE_VIDEO;
        }
        return TYPE_NORMAL;
    }

    /**
     * On bind view holder.
     *
     * @param holder   the holder
     * @param position the position
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Record data = (Record) items.get(position);
        if (holder instanceof FixedNewsAdapter.RightViewHolder) {
            FixedNewsAdapter.RightViewHolder rightHolder = (FixedNewsAdapter.RightViewHolder) holder;
            rightHolder.tvRightNewsItemTitle.setText(data.getInformationTitle());
            rightHolder.tvRightNewsItemNumber.setText(data.getBrowseNumStr());
            rightHolder.tvRightNewsItemTime.setText(data.getCreateTime());
            // The card holding the thumbnail is hidden when there is no image URL; the image load
            // still runs.
            rightHolder.cvImage.setVisibility(TextUtils.isEmpty(data.getImageUrls()) ? View.GONE : View.VISIBLE);
            GlideImageLoader.loadCenter(this.context, data.getImageUrls(), rightHolder.ivRightNewsItem, R.drawable.ic_home_placeholder, R.drawable.ic_home_placeholder, 0);
            if (this.showDivider) {
                // Hides the divider under the last shown row, which is capped by maxCount: with 10
                // items and maxCount 3, position 2 has none.
                rightHolder.bottomDivider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            }
            // Handler and tag are set only while a listener exists, so rows bound before
            // setOnItemClickListener stay unclickable until rebound.
            if (this.onItemClickListener != null) {
                rightHolder.llItemRight.setOnClickListener(itemClickHandler);
                rightHolder.llItemRight.setTag(Integer.valueOf(position));
            }
        } else if (holder instanceof FixedNewsAdapter.VideoViewHolder) {
            FixedNewsAdapter.VideoViewHolder rightHolder = (FixedNewsAdapter.VideoViewHolder) holder;
            rightHolder.tvRightNewsItemTitle.setText(data.getInformationTitle());
            rightHolder.tvRightNewsItemNumber.setText(data.getBrowseNumStr());
            rightHolder.tvRightNewsItemTime.setText(data.getCreateTime());
            rightHolder.tvTime.setText(data.getVideoTime());
            // Only the video thumbnail is forced to itemWidth; the normal layout keeps the width
            // from its XML.
            ViewGroup.LayoutParams params = rightHolder.ivRightNewsItem.getLayoutParams();
            params.width = itemWidth;
            rightHolder.ivRightNewsItem.setLayoutParams(params);
            rightHolder.cvImage.setVisibility(TextUtils.isEmpty(data.getImageUrls()) ? View.GONE : View.VISIBLE);
            GlideImageLoader.loadCenter(this.context, data.getImageUrls(), rightHolder.ivRightNewsItem, R.drawable.ic_home_placeholder, R.drawable.ic_home_placeholder, 0);
            if (this.showDivider) {
                rightHolder.bottomDivider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            }
            if (this.onItemClickListener != null) {
                rightHolder.llItemRight.setOnClickListener(itemClickHandler);
                rightHolder.llItemRight.setTag(Integer.valueOf(position));
            }
        }
    }

    /**
     * On create view holder recycler view . view holder.
     *
     * @param parent   the parent
     * @param viewType the view type
     * @return the recycler view . view holder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must stay in step with the holder checks in onBindViewHolder; a new type needs both a
        // layout here and a branch there.
        if (viewType == TYPE_VIDEO) {
            View view = inflater.inflate(R.layout.adapter_item_home_news_video, parent, false);
            FixedNewsAdapter.VideoViewHolder leftViewHolder = new FixedNewsAdapter.VideoViewHolder(view);
            return leftViewHolder;
        } else {
            View view = inflater.inflate(R.layout.adapter_item_home_news_right, parent, false);
            FixedNewsAdapter.RightViewHolder rightViewHolder = new FixedNewsAdapter.RightViewHolder(view);
            return rightViewHolder;
        }
    }

    /**
     * Sets show divider.
     *
     * @param showDivider the show divider
     */
    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    /**
     * The type Video view holder.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        /**
         * The Tv right news item title.
         */
        @BindView(9067)
        TextView tvRightNewsItemTitle;
        /**
         * The Tv right news item time.
         */
        @BindView(9066)
        TextView tvRightNewsItemTime;
        /**
         * The Tv right news item number.
         */
        @BindView(9065)
        TextView tvRightNewsItemNumber;
        /**
         * The Iv right news item.
         */
        @BindView(8200)
        ImageView ivRightNewsItem;
        /**
         * The Ll item right.
         */
        @BindView(8311)
        RelativeLayout llItemRight;
        /**
         * The Bottom divider.
         */
        @BindView(9167)
        View bottomDivider;
        /**
         * The Tv time.
         */
        @BindView(9103)
        TextView tvTime;
        /**
         * The Cv image.
         */
        @BindView(7896)
        CardView cvImage;

        /**
         * Instantiates a new Video view holder.
         *
         * @param itemView the item view
         */
        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding also requires tv_time in the video layout, besides the views shared with
            // RightViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The type Right view holder.
     */
    class RightViewHolder extends RecyclerView.ViewHolder {

        /**
         * The Tv right news item title.
         */
        @BindView(9067)
        TextView tvRightNewsItemTitle;
        /**
         * The Tv right news item time.
         */
        @BindView(9066)
        TextView tvRightNewsItemTime;
        /**
         * The Tv right news item number.
         */
        @BindView(9065)
        TextView tvRightNewsItemNumber;
        /**
         * The Iv right news item.
         */
        @BindView(8200)
        ImageView ivRightNewsItem;
        /**
         * The Ll item right.
         */
        @BindView(8311)
        RelativeLayout llItemRight;
        /**
         * The Bottom divider.
         */
        @BindView(9167)
        View bottomDivider;
        /**
         * The Cv image.
         */
        @BindView(7896)
        CardView cvImage;

        /**
         * Instantiates a new Right view holder.
         *
         * @param itemView the item view
         */
        public RightViewHolder(@NonNull View itemView) {
            super(itemView);
            // The normal layout needs no tv_time; this holder has no tvTime field.
            ButterKnife.bind(this, itemView);
        }
    }
}
