/*
 * Shows a list of ServiceInfoBean entries as cells that each have an icon and a name. setServices
 * swaps in a new list and redraws every cell. Tapping a cell hands that cell's bean to the
 * registered ServiceItemClickListener, if one is set. Every position uses the same single view
 * type and layout.
 */
package com.galdara.commonbase.element.adapter;

import android.content.Context;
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

import com.galdara.commonbase.R;
import app.image.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页顶部服务 适配器
 *
 */

public class HomeTopServiceAdapter extends BaseSheetAdapter {

    private Context context;
    private ServiceItemClickListener clickListener = null;

    /**
     * Public and replaceable. A null list makes getItemCount return 0.
     */
    public List<ServiceInfoBean> services = new ArrayList<>();

    public HomeTopServiceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return services == null ? 0 : services.size();
    }

    public void setServices(List<ServiceInfoBean> services) {
        // Keeps the caller's list itself. notifyDataSetChanged then rebinds every visible cell
        // against it.
        this.services = services;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        HomeHotViewHolder holder = (HomeHotViewHolder) viewHolder;
        ServiceInfoBean entity = services.get(i);
        // The icon load uses the application context instead of the adapter's own context.
        Context narrowContext = context.getApplicationContext();
        GlideImageLoader.loadWithCache(narrowContext,entity.getIconUrl(),holder.ivIcon, R.drawable.ic_home_service_placeholder, null);
        holder.tvName.setText(entity.getServiceName());
        // The listener field is read at click time, so setClickListener takes effect even for
        // cells bound earlier. The lambda captures the bean from this bind, and a rebind replaces
        // it.
        viewHolder.itemView.setOnClickListener(view -> {
            if (null != clickListener)
                clickListener.onItemClick(entity);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates using the parent's context, not the stored one. attachToRoot is false because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_home_top_service, parent,false);
        RecyclerView.ViewHolder holder = new HomeHotViewHolder(view);
        return holder;
    }

    public void setClickListener(ServiceItemClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * Its fields are filled by HomeTopServiceAdapter$HomeHotViewHolder_ViewBinding through
     * ButterKnife.bind.
     */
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

    public interface ServiceItemClickListener {

        void onItemClick(ServiceInfoBean entity);
    }
}
