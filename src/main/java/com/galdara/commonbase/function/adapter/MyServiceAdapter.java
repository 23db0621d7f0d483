/*
 * Shows the user's services as a list of icons and reports taps on them. The list passed to the
 * constructor is kept by reference and read on every count and bind. Each bind loads the service
 * icon and attaches a new click listener holding that row's ServiceInfoBean. The
 * OnServiceClickListener is looked up only when a tap happens, so it can be set before or after
 * rows are bound.
 */
package com.galdara.commonbase.function.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdara.commonbase.baselib.adapter.BaseSheetAdapter;
import com.galdara.commonbase.baselib.bean.cityServiceBean.ServiceInfoBean;

import com.galdara.commonbase.R;
import com.galdara.commonbase.R2;
import app.image.GlideImageLoader;

import java.util.List;

/**
 * 我的部分——服务界面适配器
 */
public class MyServiceAdapter extends BaseSheetAdapter<MyServiceAdapter.MyServiceHolder> {
    private List<ServiceInfoBean> services;
    private OnServiceClickListener listener;
    private Context context;
    private LayoutInflater inflater;

    public MyServiceAdapter(Context context, List<ServiceInfoBean> services) {
        this.context = context;
        this.services = services;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound and services.get is never reached.
        return services == null ? 0 : services.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyServiceHolder holder, int position) {
        final ServiceInfoBean service = services.get(position);
        // Passes zero for both placeholder resources and for the last argument.
        GlideImageLoader.loadCenter(context, service.getIconUrl(), holder.ivIcon, 0, 0, 0);
        // A new listener is created on each bind and holds the bound bean directly, so a tap
        // reports the service shown at bind time, not a later lookup by position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onServiceClick(service);
                }
            }
        });
    }

    @NonNull
    @Override
    public MyServiceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyServiceHolder(inflater.inflate(R.layout.adapter_my_service, parent, false));
    }

    public static class MyServiceHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_icon)
        ImageView ivIcon;

        MyServiceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnServiceClickListener {
        void onServiceClick(ServiceInfoBean item);
    }

    public void setOnServiceClickListener(OnServiceClickListener listener) {
        this.listener = listener;
    }
}
