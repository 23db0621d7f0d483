/*
 * Lists services that match a search, with each row showing an icon and a name. Rows are capped at
 * three unless showAll was set at construction. setServices swaps in a new list and redraws
 * everything. getItemCount applies the cap, and onBindViewHolder uses it to hide the separator
 * under the last visible row. A tap passes the bound HomeSearchServiceBean to the
 * OnServiceSearchClickListener, if one is set when the tap happens.
 */
package com.galdara.commonbase.function.adapter;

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
import com.galdara.commonbase.baselib.bean.homeBean.HomeSearchServiceBean;

import com.galdara.commonbase.R;
import com.galdara.commonbase.R2;
import app.image.GlideImageLoader;

import java.util.List;

public class SearchServiceContentAdapter extends BaseSheetAdapter<SearchServiceContentAdapter.SearchServiceContentViewHolder> {
    private List<HomeSearchServiceBean> services;
    /**
     * Fixed when the adapter is constructed. With false, at most three rows are shown.
     */
    private boolean showAll;
    private OnServiceSearchClickListener listener;
    private Context context;
    private LayoutInflater inflater;

    public SearchServiceContentAdapter(Context context, boolean showAll) {
        this.context = context;
        this.showAll = showAll;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // services stays null until setServices is called, so the list shows no rows before then.
        if (services == null) {
            return 0;
        } else {
            // 未展示全部时最多显示3条
            return showAll ? services.size() : Math.min(services.size(), 3);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SearchServiceContentViewHolder holder, int position) {
        final HomeSearchServiceBean service = services.get(position);
        // Measured against the capped count. For example, with 5 services and showAll false,
        // getItemCount is 3, so the line at position 2 is hidden even though more services exist.
        holder.viewLine.setVisibility(getItemCount() - 1 == position ? View.GONE : View.VISIBLE);
        GlideImageLoader.loadCenter(context, service.getIconUrl(), holder.ivServiceIcon, 0, 0, 0);
        holder.tvServiceName.setText(service.getServiceName());
        // A new listener is made on each bind and holds the bound bean. The listener field is read
        // at click time, so a listener set after binding still receives taps.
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
    public SearchServiceContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchServiceContentViewHolder(inflater.inflate(R.layout.adapter_search_service, parent, false));
    }

    /**
     * The list is stored by reference, and notifyDataSetChanged rebinds every row. Passing null
     * empties the list.
     */
    public void setServices(List<HomeSearchServiceBean> services) {
        this.services = services;
        notifyDataSetChanged();
    }

    public class SearchServiceContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_service_icon)
        ImageView ivServiceIcon;
        @BindView(R2.id.tv_service_name)
        TextView tvServiceName;
        @BindView(R2.id.view_line)
        View viewLine;

        public SearchServiceContentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnServiceSearchClickListener {
        void onServiceClick(HomeSearchServiceBean service);
    }

    public void setOnServiceClickListener(OnServiceSearchClickListener listener) {
        this.listener = listener;
    }
}
