/*
 * Shows a list of ServiceInfoBean entries as icon-and-name cells and reports taps to a registered
 * OnItemClickListener. setServices replaces the whole list, optionally appends a trailing extra
 * entry, and triggers a full refresh. onCreateViewHolder inflates each cell, and HomeHotViewHolder
 * binds its views through ButterKnife; onBindViewHolder then fills those views from the list. The
 * adapter copies the entries into its own list, so later changes to the caller's list are not seen
 * until setServices runs again.
 */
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

import com.galdara.commonbase.R;
import app.config.ThemeColors;
import app.image.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NavigationAdapter extends BaseSheetAdapter {
    private Context context;
    private OnItemClickListener itemClickListener = null;
    /**
     * Owned by the adapter and never replaced; setServices only clears and refills it.
     */
    private List<ServiceInfoBean> services = new ArrayList<>();


    public NavigationAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return services == null ? 0 : services.size();
    }

    /**
     * The old entries are cleared before the new ones are copied, so a null services list throws
     * from addAll and leaves the adapter empty; a null more adds no extra cell.
     */
    public void setServices(List<ServiceInfoBean> services, ServiceInfoBean more) {
        this.services.clear();
        this.services.addAll(services);
        if (more != null) {
            this.services.add(more);
        }
        notifyDataSetChanged();
    }


    public class HomeHotViewHolder extends RecyclerView.ViewHolder {

        @BindView(8158)
        ImageView ivIcon;
        @BindView(9010)
        TextView tvName;

        HomeHotViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final HomeHotViewHolder viewHolder = (HomeHotViewHolder) holder;
        // The color is reapplied on every bind, so a recycled cell also picks up the current
        // theme's primary text color.
        viewHolder.tvName.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextPrimary()));

        final ServiceInfoBean item = services.get(position);
        // Loads through the application context and shows the service placeholder until the icon
        // arrives; no load callback is passed.
        GlideImageLoader.loadWithCache(context.getApplicationContext(), item.getIconUrl(), viewHolder.ivIcon,
                R.drawable.ic_home_service_placeholder, null);

        if (!TextUtils.isEmpty(item.getServiceName())) {
            viewHolder.tvName.setText(item.getServiceName());
            // Long names get a smaller font: a six-character name renders at 11sp, while a
            // five-character one stays at 12sp.
            viewHolder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getServiceName().length() > 5 ? 11 : 12);
        } else {
            // Cleared explicitly so a recycled holder does not keep the previous item's name.
            viewHolder.tvName.setText("");
        }
        // The listener field is read at tap time, so a listener set after binding still receives
        // the taps; item is the entry captured when the cell was bound.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_item_service, viewGroup, false);
        return new HomeHotViewHolder(view);
    }


    public interface OnItemClickListener {
        void onItemClick(ServiceInfoBean data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
