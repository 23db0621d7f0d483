/*
 * Shows InformationData entries as rows with a rounded thumbnail and a title, and forwards the
 * link of a tapped row to an OnNewsClickListener. setNews swaps in the caller's list and refreshes
 * everything. onCreateViewHolder inflates each row, and VideoNewsViewHolder binds its views
 * through ButterKnife; onBindViewHolder then fills in the image, the themed title color and the
 * click handler from the entry at that position.
 */
package com.galdara.commonbase.element.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdara.commonbase.baselib.adapter.BaseSheetAdapter;
import com.galdara.commonbase.baselib.bean.element.InformationData;
import com.galdara.commonbase.baselib.utils.ColorUtils;
import com.galdara.commonbase.baselib.utils.RoundImageView;

import com.galdara.commonbase.R;
import app.config.ThemeColors;
import app.image.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class VideoNewsAdapter extends BaseSheetAdapter<VideoNewsAdapter.VideoNewsViewHolder> {

    /**
     * setNews replaces this by reference, so it may become the caller's own list or null;
     * getItemCount treats null as empty.
     */
    private List<InformationData> newsList = new ArrayList<>();
    private final LayoutInflater inflater;
    private OnNewsClickListener listener;
    private Context context;

    public VideoNewsAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return newsList == null ? 0 : newsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VideoNewsViewHolder holder, int position) {
        // The theme's primary text color is reapplied on every bind, so recycled rows follow the
        // current theme.
        holder.tvNewsTitle.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextPrimary()));
        final InformationData item = newsList.get(position);
        // Loads the thumbnail centered, passing 0 in the position where ServiceAdapter passes its
        // placeholder drawable.
        GlideImageLoader.loadCenter(context, item.getImageUrl(), holder.ivNewsThumbnail, 0, 0, 0);

        holder.tvNewsTitle.setText(item.getInformationTitle());

        // A tap anywhere on the row passes item.getLink() to the listener unchecked; nothing
        // happens while no listener is set.
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLinkClick(item.getLink());
                }
            }
        });
    }

    @NonNull
    @Override
    public VideoNewsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_video_news_layout, viewGroup, false);
        VideoNewsViewHolder viewHolder = new VideoNewsViewHolder(view);
        return viewHolder;
    }


    /**
     * Stores the given list itself, not a copy; null is accepted and shows an empty list.
     */
    public void setNews(List<InformationData> newses) {
        this.newsList = newses;
        notifyDataSetChanged();
    }

    /**
     * Only one listener is kept: a later call replaces it, and the listener is read at tap time.
     */
    public void setOnNewsClickListener(OnNewsClickListener listener) {
        this.listener = listener;
    }

    public interface OnNewsClickListener {
        void onLinkClick(String link);
    }


    public class VideoNewsViewHolder extends RecyclerView.ViewHolder {
        @BindView(8188)
        RoundImageView ivNewsThumbnail;
        @BindView(9020)
        TextView tvNewsTitle;
        @BindView(8333)
        LinearLayout llRoot;

        public VideoNewsViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
