/*
 * Shows a list of Record items as news rows of three kinds, taken from the inherited items list.
 * getItemViewType chooses the kind: video when videoTime is non-empty, a right-image row when
 * imageUrls is non-empty, and otherwise a text-only row. onCreateViewHolder inflates the layout
 * that matches the chosen kind, and onBindViewHolder fills it by testing the holder's class.
 * Clicks on every row go through one shared listener, which reads the row position from the view's
 * tag.
 */
package com.galdara.commonbase.element.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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

import com.galdara.commonbase.R;
import app.image.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsAdapter extends BaseSheetAdapter {
    private Context context;
    private LayoutInflater inflater;
    private NewsItemClickListener listener = null;

    private List<String> tags = new ArrayList<>();
    /**
     * Row-kind codes shared by getItemViewType and onCreateViewHolder. Only their distinctness
     * matters, and any code that is neither 2 nor 1 inflates the text-only layout.
     */
    private int noImageType = 0;
    private int rightImageType = 2;
    private int videoType = 1;
    /**
     * When false, onBindViewHolder never touches divider visibility, so each row keeps whatever
     * its layout or a previous bind left.
     */
    private boolean showDivider = false;

    public HomeNewsAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null item list reports zero rows, so the binding methods are not asked for positions.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Record record = (Record) items.get(position);
        // videoTime is checked first, so it takes priority. A record with videoTime "03:15" and
        // some imageUrls gives 1 (video). With an empty videoTime but imageUrls set it gives 2.
        // With both empty it gives 0.
        String url = record.getVideoTime();
        if (!TextUtils.isEmpty(url)) {
            return this.videoType;
        } else {
            String images = record.getImageUrls();
            if (!TextUtils.isEmpty(images)) {
                return this.rightImageType;
            }
        }

        return this.noImageType;
    }

    /**
     * Shared by all rows; it is attached only if a listener existed at bind time. The tag holds
     * the position recorded at the row's last bind, and that position is used to fetch the Record
     * passed on.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The cast unboxes the Integer set by setTag(position). The listener is only attached
            // on views that also receive that tag.
            int pos = (int) view.getTag();
            Record itemEntity = (Record) items.get(pos);
            if (listener != null) {
                listener.onItemClick(pos, itemEntity);
            }
        }
    };

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // The item is fetched before the class checks. A holder of any other class gets no
        // binding.
        Record item = (Record) items.get(position);
        if (holder instanceof NoImageViewHolder) {
            NoImageViewHolder iholder = (NoImageViewHolder) holder;
            iholder.tvTitle.setText(item.getInformationTitle());
            iholder.tvNumber.setText(item.getBrowseNumStr());

            iholder.tvTime.setText(item.getCreateTime());

            if (showDivider) {
                // Hides the divider under the last row only. With 5 items, position 4 gets GONE
                // and positions 0 to 3 get VISIBLE.
                iholder.bottomDivider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            }
            // The click handler and the tag are set together, so itemClickListener always finds a
            // position tag. A listener registered later has no effect on rows until they are bound
            // again.
            if (listener != null) {
                iholder.llItemNo.setOnClickListener(itemClickListener);
                iholder.llItemNo.setTag(position);
            }
        } else if (holder instanceof RightViewHolder) {
            RightViewHolder rholder = (RightViewHolder) holder;
            rholder.tvRightNewsItemTitle.setText(item.getInformationTitle());
            rholder.tvRightNewsItemNumber.setText(item.getBrowseNumStr());
            rholder.tvRightNewsItemTime.setText(item.getCreateTime());

            // The same placeholder drawable is passed for both drawable arguments. The final
            // argument is 208 here, while the video row passes 0.
            GlideImageLoader.loadCenter(context, item.getImageUrls(), rholder.ivRightNewsItem, R.drawable.ic_home_placeholder, R.drawable.ic_home_placeholder, 208);

            if (showDivider) {
                rholder.bottomDivider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            }
            if (listener != null) {
                rholder.llItemRight.setOnClickListener(itemClickListener);
                rholder.llItemRight.setTag(position);
            }
        } else if (holder instanceof VideoViewHolder) {
            VideoViewHolder vholder = (VideoViewHolder) holder;
            vholder.tvRightNewsItemTitle.setText(item.getInformationTitle());
            vholder.tvRightNewsItemNumber.setText(item.getBrowseNumStr());
            vholder.tvRightNewsItemTime.setText(item.getCreateTime());
            // The extra label shows videoTime, the same value that chose this row kind, so it is
            // non-empty here.
            vholder.tvTime.setText(item.getVideoTime());
            GlideImageLoader.loadCenter(context, item.getImageUrls(), vholder.ivRightNewsItem, R.drawable.ic_home_placeholder, R.drawable.ic_home_placeholder, 0);

            if (showDivider) {
                vholder.bottomDivider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            }
            if (listener != null) {
                vholder.llItemRight.setOnClickListener(itemClickListener);
                vholder.llItemRight.setTag(position);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Mirrors getItemViewType: 2 gives the right-image layout and 1 gives the video layout.
        // Anything else, including 0, gives the text-only layout.
        RecyclerView.ViewHolder holder = null;
        if (viewType == this.rightImageType) {
            View view = inflater.inflate(R.layout.adapter_item_home_news_right, parent, false);
            holder = new RightViewHolder(view);
        } else if (viewType == this.videoType) {
            View view = inflater.inflate(R.layout.adapter_item_home_news_video, parent, false);
            holder = new VideoViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.adapter_item_home_news_no_image, parent, false);
            holder = new NoImageViewHolder(view);
        }
        return holder;
    }

    /**
     * 显示分割线
     */
    public void setShowDivider(boolean isShow) {
        // Read only during binding and no refresh is triggered here, so rows already on screen
        // change only when they are rebound.
        this.showDivider = isShow;
    }

    public void setListener(NewsItemClickListener listener) {
        // A null listener stops new binds from attaching click handlers. Rows bound earlier keep
        // the shared handler, which checks for null before calling.
        this.listener = listener;
    }

    public interface NewsItemClickListener {
        /**
         * Receives the position recorded at bind time together with the Record at that position.
         */
        void onItemClick(int position, Record entity);
    }

    /**
     * ButterKnife.bind fills the annotated fields through
     * HomeNewsAdapter$NoImageViewHolder_ViewBinding, so the fields must stay non-private.
     */
    class NoImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(9105)
        TextView tvTitle;
        @BindView(9103)
        TextView tvTime;
        @BindView(9026)
        TextView tvNumber;
        @BindView(9167)
        View bottomDivider;
        @BindView(8310)
        LinearLayout llItemNo;

        public NoImageViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for image rows. Its fields are filled through
     * HomeNewsAdapter$RightViewHolder_ViewBinding.
     */
    class RightViewHolder extends RecyclerView.ViewHolder {

        @BindView(9067)
        TextView tvRightNewsItemTitle;
        @BindView(9066)
        TextView tvRightNewsItemTime;
        @BindView(9065)
        TextView tvRightNewsItemNumber;
        @BindView(8200)
        ImageView ivRightNewsItem;
        @BindView(9167)
        View bottomDivider;
        @BindView(8311)
        RelativeLayout llItemRight;

        public RightViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for video rows: the right-image fields plus tvTime, filled through
     * HomeNewsAdapter$VideoViewHolder_ViewBinding.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(9103)
        TextView tvTime;
        @BindView(9067)
        TextView tvRightNewsItemTitle;
        @BindView(9066)
        TextView tvRightNewsItemTime;
        @BindView(9065)
        TextView tvRightNewsItemNumber;
        @BindView(8200)
        ImageView ivRightNewsItem;
        @BindView(9167)
        View bottomDivider;
        @BindView(8311)
        RelativeLayout llItemRight;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
