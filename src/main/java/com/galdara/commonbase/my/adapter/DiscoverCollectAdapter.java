/*
 * Shows collected discover entries as swipeable rows and reports row taps and delete taps to a
 * listener. onCreateViewHolder inflates a row, and CollectViewHolder binds its views through
 * ButterKnife. onBindViewHolder reads the entry at the position from the items list held by the
 * base adapter and fills the image, name, like count, a wrapping tag list, the distance and the
 * price. Click handlers are attached only while an ItemActionListener is set, so setItemListener
 * must be called before rows are bound for their taps to be reported.
 */
package com.galdara.commonbase.my.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.galdara.commonbase.baselib.adapter.BaseSheetAdapter;
import com.galdara.commonbase.baselib.bean.discoverBean.DiscoverCollectBean;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.ResourceUtils;
import com.galdara.commonbase.baselib.view.SwipeMenuLayout;

import com.galdara.commonbase.R;
import app.image.GlideImageLoader;
import api.endpoints.ApiEndpoints;
import api.endpoints.ServerEnvironment;

import java.text.DecimalFormat;
import java.util.List;

public class DiscoverCollectAdapter extends BaseSheetAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Null until setItemListener is called. While it is null, bound rows get no click handlers.
     */
    private ItemActionListener itemListener = null;

    public DiscoverCollectAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // The count comes from the items list of the base class, which this class reads but never
        // fills.
        return items.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = inflater.inflate(R.layout.my_adapter_item_discover_collect, parent, false);
        return new CollectViewHolder(contentView);
    }

    public void setItemListener(ItemActionListener listener) {
        itemListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CollectViewHolder holder = (CollectViewHolder) viewHolder;

        // Each entry must be a DiscoverCollectBean.DataBean, or the cast throws
        // ClassCastException.
        DiscoverCollectBean.DataBean dataBean = (DiscoverCollectBean.DataBean) items.get(position);

        String url = "";
        // Only the first image is shown. With no images the loader receives an empty url.
        if (dataBean.getBigImage().size() > 0) {
            url = dataBean.getBigImage().get(0);
        }
        GlideImageLoader.loadCenter(context, url, holder.ivItemImage, R.drawable.ic_discover_placeholder,
                R.drawable.ic_discover_placeholder, 0);

        holder.tvItemName.setText(dataBean.getName());
        holder.tvItemLikeNumber.setText("喜欢"+dataBean.getVirtualLike());

        List<DiscoverCollectBean.DataBean.TagArrBean> mTags = dataBean.getTagArr();
        // Each bind makes a new FlexboxLayoutManager and tag adapter for this row's own tags, so
        // the tags flow left to right and wrap onto new lines.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        holder.rvItemTags.setLayoutManager(flexboxLayoutManager);
        holder.rvItemTags.setAdapter(new DiscoverCollectTagsAdapter(context, mTags));

        String mDistance = dataBean.getDistance();
        // Distance arrives as a string of whole metres, and a non-integer value throws
        // NumberFormatException here. Example: 850 shows "距您850m", while 2345 becomes 2.345 and
        // the one-decimal format shows "距您2.3km".
        int distance = Integer.valueOf(mDistance).intValue();
        if (distance < 1000) {
            holder.tvItemDistance.setText("距您" + mDistance + "m");
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            float metric = (float) distance / 1000;
            holder.tvItemDistance.setText("距您" + decimalFormat.format(metric) + "km");
        }


        String mPrice = dataBean.getPrice();
        // A null or empty price shows the no-price text and hides tvCankao.
        if (!TextUtils.isEmpty(mPrice)) {
            double mPrice1 = Double.valueOf(mPrice).doubleValue();
            // Any numeric zero, such as "0" or "0.00", shows the free text.
            if (mPrice1 == 0) {
                holder.tvCankao.setVisibility(View.GONE);
                holder.tvItemPrice.setText(ResourceUtils.getString(R.string.text_free));
            } else {
                holder.tvCankao.setVisibility(View.VISIBLE);
                // Example: price "88" with template value "x" becomes "88/x 起".
                mPrice = mPrice + "/" + dataBean.getPriceTemplateValue() + " 起";
                LogUtils.error("mPrice : " + mPrice);
                SpannableStringBuilder builder = new SpannableStringBuilder(mPrice);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.text_item_discover_price));
                // The span ends one character before the end, so every character except the
                // trailing 起 takes the price color.
                builder.setSpan(redSpan, 0, mPrice.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvItemPrice.setText(builder);
            }
        } else {
            holder.tvCankao.setVisibility(View.GONE);
            holder.tvItemPrice.setText(R.string.text_discover_side_menu_without_price);
        }

        // Detail address built from the base url, the detail path and the entry id. It is handed
        // to onItemClick on a row tap.
        String url2 = ServerEnvironment.apiBaseUrl + ApiEndpoints.foundDetailPath + dataBean.getId();

        if (itemListener != null) {
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position and url captured when this row was bound.
                    itemListener.onItemClick(v, position, url2);
                }
            });
            holder.btnDeleteItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The category id goes in the queryType slot, followed by the entry id.
                    itemListener.onItemDelete(v, position, dataBean.getCategoryId(), dataBean.getId());
                }
            });
        }
    }

    static class CollectViewHolder extends RecyclerView.ViewHolder {
        @BindView(8171)
        ImageView ivItemImage;
        @BindView(8968)
        TextView tvItemName;
        @BindView(8640)
        RecyclerView rvItemTags;
        @BindView(8967)
        TextView tvItemLikeNumber;
        @BindView(8964)
        TextView tvItemDistance;
        @BindView(8971)
        TextView tvItemPrice;
        @BindView(7809)
        Button btnDeleteItem;
        @BindView(8735)
        SwipeMenuLayout smlItem;
        @BindView(8308)
        LinearLayout llItem;
        @BindView(8885)
        TextView tvCankao;

        CollectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for row taps and delete-button taps.
     */
    public interface ItemActionListener {
        void onItemClick(View v, int position, String url);
        void onItemDelete(View v, int position, int queryType, int id);
    }
}
