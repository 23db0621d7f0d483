package com.galdara.commonbase.element.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdara.commonbase.baselib.adapter.BaseSheetAdapter;
import com.galdara.commonbase.baselib.bean.cityServiceBean.ServiceInfoBean;
import com.galdara.commonbase.baselib.utils.ColorUtils;

import app.config.ThemeColors;
import app.image.GlideImageLoader;

import com.galdara.commonbase.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Home hot recommend adapter.
 * 首页热门服务
 */
public class HomeHotRecommendAdapter extends BaseSheetAdapter {

    private Context context;

    /**
     * Rows come from this list, not the inherited items; only updateItems fills it.
     */
    private List<ServiceInfoBean> items2 = new ArrayList<>();

    /**
     * Instantiates a new Home hot recommend adapter.
     *
     * @param context the context
     */
    public HomeHotRecommendAdapter(Context context){
        this.context = context;
    }

    /**
     * Gets item count.
     *
     * @return the item count
     */
    @Override
    public int getItemCount() {
        // items2 is assigned once at declaration and never set to null, so this is just its size.
        return items2 == null ? 0 : items2.size();
    }

    /**
     * Update items.
     *
     * @param list     the list
     * @param lastItem the last item
     */
    public void updateItems(List<ServiceInfoBean> list, ServiceInfoBean lastItem) {
        // Replaces all rows; list must be non-null, since addAll throws on null. Example: 7
        // services plus a lastItem give 8 rows, with lastItem last.
        items2.clear();
        items2.addAll(list);

        if (lastItem != null) {
            items2.add(lastItem);
        }

        // Full refresh, with no per-item change animations.
        notifyDataSetChanged();
    }

    /**
     * The interface On item click listener.
     */
    public interface OnItemClickListener {
        /**
         * On item click.
         *
         * @param bean the bean
         */
        void onItemClick(ServiceInfoBean bean);
    }

    private OnItemClickListener itemClickListener = null;

    /**
     * Sets on item click listener.
     *
     * @param listener the listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * On bind view holder.
     *
     * @param holder   the holder
     * @param position the position
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeHotViewHolder vh = (HomeHotViewHolder) holder;
        // Color is re-read from ThemeColors on every bind, so a theme change shows once rows
        // rebind.
        vh.tvName.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextPrimary()));
        ServiceInfoBean bean = items2.get(position);
        // Uses the application context, so the load is not tied to the context passed to the
        // constructor.
        GlideImageLoader.loadWithCache(context.getApplicationContext(), bean.getIconUrl(), vh.ivIcon, R.drawable.ic_home_service_placeholder,null);
        // A null or empty name clears the text and uses the short-name size.
        if (!TextUtils.isEmpty(bean.getServiceName())) {
            vh.tvName.setText(bean.getServiceName());
            // Names longer than 5 characters drop to 11 sp: a 6-character name gets 11, a
            // 5-character one 12.
            vh.tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, bean.getServiceName().length() > 5 ? 11 : 12);
        } else {
            vh.tvName.setText("");
            vh.tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }

        // The click reports the bean bound here; the listener is read at click time.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(bean);
            }
        });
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
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_service, parent, false);
        return new HomeHotViewHolder(v);
    }

    /**
     * The type Home hot view holder.
     */
    public class HomeHotViewHolder extends RecyclerView.ViewHolder {

        @BindView(8158)
        ImageView ivIcon;

        @BindView(9010)
        TextView tvName;

        /**
         * Instantiates a new Home hot view holder.
         *
         * @param itemView the item view
         */
        HomeHotViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
