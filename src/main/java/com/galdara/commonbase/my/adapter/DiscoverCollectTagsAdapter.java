/*
 * Renders one row's tags for DiscoverCollectAdapter, which creates a new instance per bound row
 * with that row's tag list. Each tag shows its name in its own text color and background color.
 */
package com.galdara.commonbase.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdara.commonbase.baselib.adapter.BaseSheetAdapter;
import com.galdara.commonbase.baselib.bean.discoverBean.DiscoverCollectBean;

import com.galdara.commonbase.R;

import java.util.ArrayList;
import java.util.List;

public class DiscoverCollectTagsAdapter extends BaseSheetAdapter {

    private Context context;
    /**
     * The constructor replaces this empty default with the caller's list, held by reference. Later
     * changes to that list show up on the next bind.
     */
    private List<DiscoverCollectBean.DataBean.TagArrBean> tags = new ArrayList<>();

    public DiscoverCollectTagsAdapter(Context context, List<DiscoverCollectBean.DataBean.TagArrBean> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.my_adapter_item_discover_tags, parent, false);
        return new ColectTagsViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ColectTagsViewHolder holder = (ColectTagsViewHolder) viewHolder;
        holder.tvItemTags.setText(tags.get(position).getName());
        // Both color strings go through Color.parseColor, which accepts forms such as "#RRGGBB" or
        // "#AARRGGBB" and throws IllegalArgumentException on anything else. One unparseable tag
        // color therefore fails the whole bind.
        holder.tvItemTags.setTextColor(Color.parseColor(tags.get(position).getColor()));
        holder.tvItemTags.setBackgroundColor(Color.parseColor(tags.get(position).getBackground()));
    }

    static class ColectTagsViewHolder extends RecyclerView.ViewHolder {
        @BindView(8972)
        TextView tvItemTags;

        ColectTagsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
