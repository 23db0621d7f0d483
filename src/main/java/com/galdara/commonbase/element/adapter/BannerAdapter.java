/*
 * Shows banner images in a RecyclerView, one item for each BannerData entry. The caller passes the
 * list through setData, which refreshes the view, and can set a click listener. The size type
 * chosen at construction decides which of each entry's three image URLs is loaded, and the rounded
 * flag adds a corner radius. Images load through GlideImageLoader, and only while the hosting
 * activity has not been destroyed.
 */
package com.galdara.commonbase.element.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galdara.commonbase.baselib.bean.element.BannerData;
import com.galdara.commonbase.baselib.utils.RoundImageView;
import com.galdara.commonbase.baselib.view.banner.BannerLayout;

import com.galdara.commonbase.R;
import app.image.GlideImageLoader;

import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {
    // 定义一些常量，表示不同的处理尺寸
    public static final String SIZE_SMALL = "small";
    public static final String SIZE_MEDIUM = "medium";
    public static final String SIZE_LARGE = "large";
    public static final int DEFAULT_TYPE = 1;
    private List<BannerData> data;
    private BannerLayout.OnItemClickListener listener;
    private Context context;
    private int width;
    private int height;
    /**
     * The two-argument constructor keeps this default, so those adapters load the small URL.
     */
    private String sizeType = SIZE_SMALL;
    private boolean rounded;
    public BannerAdapter(Context context, boolean rounded) {
        this.context = context;
        this.rounded = rounded;
    }

    /**
     * Any sizeType other than "large" or "medium" loads the small URL in onBindViewHolder.
     */
    public BannerAdapter(Context context, String sizeType, boolean rounded) {
        this.context = context;
        this.sizeType = sizeType;
        this.rounded = rounded;
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int layoutId;

        layoutId = R.layout.my_widget_item_banner;
        return new BannerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder viewHolder, int position) {
        // The radius is set only when rounded; otherwise the view keeps the radius from its
        // layout.
        if (rounded) {
            viewHolder.image.setRadius(4);
        }
        // The modulo keeps the index inside the list. Because getItemCount returns the list size,
        // this equals position. An empty or null list gives no items, so this line never divides
        // by zero.
        int realPosition = position % data.size();
        String imageUrl = sizeType.equals(SIZE_LARGE) ? data.get(realPosition).getImgLUrl() : sizeType.equals(SIZE_MEDIUM) ? data.get(realPosition).getImgMUrl() : data.get(realPosition).getImgSUrl();
        // The context is cast to Activity, so the adapter expects an Activity context. No Glide
        // request starts once that activity is destroyed.
        if (!GlideImageLoader.isActivityDestroyed((Activity) context)) {
            GlideImageLoader.loadWithCache(
                    /*context = */ context,
                    /*url = */imageUrl,
                    /*targetImage = */viewHolder.image,
                    /*placeholderResId = */R.drawable.ic_home_banner_placeholder,
                    /*errorResId = */null
            );
        }
        // A click reports the entry at the bound position, and does nothing until a listener is
        // set.
        viewHolder.itemView.setOnClickListener(view -> {
            if (listener != null)
                listener.onItemClick(data.get(position));
        });
    }

    @Override
    public int getItemCount() {
        // Null data counts as zero items, so no binding happens before setData.
        return data == null ? 0 : data.size();
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setData(List<BannerData> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(BannerLayout.OnItemClickListener listener) {
        this.listener = listener;
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        RoundImageView image;

        BannerViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_home_banner_bg);
        }
    }

}
