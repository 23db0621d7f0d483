/*
 * Shows recommended services as icon-and-name cells and hands the tapped ServiceInfoBean to a
 * ServiceClickListener. setServices swaps in the caller's list and refreshes the whole view.
 * onBindViewHolder reads each bean, fills the cell and attaches a click handler.
 */
package com.galdara.commonbase.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdara.commonbase.baselib.adapter.BaseSheetAdapter;
import com.galdara.commonbase.baselib.bean.cityServiceBean.ServiceInfoBean;

import com.galdara.commonbase.R;
import app.image.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MyRecommendServiceAdapter extends BaseSheetAdapter<MyRecommendServiceAdapter.MyRecommendServiceViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    /**
     * Holds the caller's list itself, not a copy. setServices may set it to null, which
     * getItemCount reports as zero rows.
     */
    private List<ServiceInfoBean> services = new ArrayList<>();

    private ServiceClickListener listener = null;

    public MyRecommendServiceAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return services == null ? 0 : services.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyRecommendServiceViewHolder viewHolder, int position) {
        // The bean read here is the one later passed to the listener, even if the list changes
        // afterwards.
        ServiceInfoBean item = services.get(position);

        GlideImageLoader.loadCenter(context, item.getIconUrl(), viewHolder.ivFunctionIcon, R.drawable.service_placeholder, 0, 0);
        viewHolder.tvFunctionName.setText(item.getServiceName());
        // The listener is read on each tap, so setting it after rows are bound still takes effect
        // for those rows.
        viewHolder.clItem.setOnClickListener(v -> {
            if (listener != null) {
                listener.onServiceClick(item);
            }
        });
    }

    @NonNull
    @Override
    public MyRecommendServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = inflater.inflate(R.layout.adapter_my_recommend_service, parent, false);
        return new MyRecommendServiceAdapter.MyRecommendServiceViewHolder(contentView);
    }

    /**
     * Replaces the list wholesale, so edits the caller later makes to the same list appear only
     * after the next refresh.
     */
    public void setServices(List<ServiceInfoBean> services) {
        this.services = services;
        // Full refresh, since the whole list may have changed.
        notifyDataSetChanged();
    }

    public void setOnServiceClickListener(ServiceClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the bean of a tapped service.
     */
    public interface ServiceClickListener  {
        void onServiceClick(ServiceInfoBean service);
    }

    static class MyRecommendServiceViewHolder extends RecyclerView.ViewHolder {

        @BindView(8954)
        TextView tvFunctionName;

        @BindView(8154)
        ImageView ivFunctionIcon;

        @BindView(7855)
        ConstraintLayout clItem;

        MyRecommendServiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
