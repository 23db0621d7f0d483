/*
 * Shows service groups as a vertical list. Each row has an optional image, a name and a nested
 * three-column grid of that group's services. setGroups replaces the data and redraws. On bind,
 * each row gets a new CommonServiceAdapter whose item taps go to the listener from
 * setItemClickListener. That listener is read at tap time, so it can be set before or after
 * binding.
 */
package com.galdara.commonbase.function.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdara.commonbase.baselib.adapter.BaseSheetAdapter;
import com.galdara.commonbase.baselib.bean.cityServiceBean.GroupServiceBean;
import com.galdara.commonbase.baselib.bean.cityServiceBean.ServiceInfoBean;
import com.galdara.commonbase.baselib.utils.DensityUtils;
import com.galdara.commonbase.element.adapter.CommonServiceAdapter;

import com.galdara.commonbase.R;
import app.image.GlideImageLoader;

import java.util.List;

public class AllServiceAdapter extends BaseSheetAdapter<AllServiceAdapter.AllServiceViewHolder> {

    private Context context;
    private final LayoutInflater inflater;
    /**
     * Null until setGroups runs; the item count is then 0, so no row is bound.
     */
    private List<GroupServiceBean> groups;
    private ServiceItemClickListener itemClickListener;

    public AllServiceAdapter(Context context) {

        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AllServiceViewHolder holder, int pos) {

        final GroupServiceBean group = groups.get(pos);

        // Only the last row gets 400 dp of bottom padding. Other rows get 0, which also resets a
        // recycled holder that was last used as the final row.
        holder.rvService.setPadding(0, 0, 0, DensityUtils.dpToPx(context.getApplicationContext(), pos == groups.size() - 1 ? 400.0F : 0.0F));

        // A null or empty image sets the view to GONE, so the name takes its space. Both branches
        // set visibility, so recycled rows never keep a stale state.
        if (!TextUtils.isEmpty(group.getImg())) {

            holder.ivServiceImg.setVisibility(View.VISIBLE);
            GlideImageLoader.loadCenter(context, group.getImg(), holder.ivServiceImg, 0, 0, 0);
        } else {
            holder.ivServiceImg.setVisibility(View.GONE);
        }
        holder.tvClassName.setText(group.getName());
        // A new layout manager and inner adapter are made on every bind, so a recycled row carries
        // no nested state from the group it showed before.
        holder.rvService.setLayoutManager(new GridLayoutManager(context, 3));
        CommonServiceAdapter groupAdapter = new CommonServiceAdapter(context);
        holder.rvService.setAdapter(groupAdapter);
        groupAdapter.setItems(group.getServiceList());
        // The field is read when the item is tapped. A listener set after binding still receives
        // taps, and a null listener means taps are ignored.
        groupAdapter.setOnItemClickListener(service -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(service);
            }
        });
    }

    @NonNull
    @Override
    public AllServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false so that RecyclerView adds the row itself while the parent still
        // supplies the layout params.
        return new AllServiceViewHolder(inflater.inflate(R.layout.adapter_all_service, parent, false));
    }

    public void setGroups(List<GroupServiceBean> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ServiceItemClickListener itemClickListener) {

        this.itemClickListener = itemClickListener;
    }

    public class AllServiceViewHolder extends RecyclerView.ViewHolder {

        @BindView(8204)
        ImageView ivServiceImg;
        @BindView(8896)
        TextView tvClassName;
        @BindView(8656)
        RecyclerView rvService;

        public AllServiceViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the service tapped in any group's grid.
     */
    public interface ServiceItemClickListener {
        void onItemClick(ServiceInfoBean service);
    }
}
