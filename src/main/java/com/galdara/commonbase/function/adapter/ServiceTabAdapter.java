/*
 * Renders one tab per group name. The tab at selectedPosition gets a white background and bold
 * blue text; the others get the all-bg color and normal grey text. A tap stores the tapped
 * position, redraws all tabs, and then tells the OnTabSelectListener. setSelectedPosition moves
 * the highlight from outside without calling the listener, and setGroups swaps the list and
 * redraws.
 */
package com.galdara.commonbase.function.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdara.commonbase.R;
import com.galdara.commonbase.baselib.adapter.BaseSheetAdapter;
import com.galdara.commonbase.baselib.bean.cityServiceBean.GroupServiceBean;
import com.galdara.commonbase.baselib.utils.ResourceUtils;

import java.util.List;

public class ServiceTabAdapter extends BaseSheetAdapter<ServiceTabAdapter.ServiceTabViewHolder> {
    private List<GroupServiceBean> groups;
    /**
     * Starts at 0, so the first tab is highlighted until a tap or setSelectedPosition changes it.
     */
    private int selectedPosition = 0;
    private OnTabSelectListener listener;
    private Context context;

    public ServiceTabAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceTabViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.tvTabName.setBackgroundColor(ContextCompat.getColor(context.getApplicationContext(), selectedPosition == position ? R.color.white : R.color.color_all_bg));

        holder.tvTabName.setTextColor(selectedPosition == position ? ResourceUtils.getColor(R.color.color_text_blue) : ResourceUtils.getColor(R.color.color_text_919499));

        holder.tvTabName.setText(groups.get(position).getName());
        holder.tvTabName.setTypeface(Typeface.defaultFromStyle(selectedPosition == position ? Typeface.BOLD : Typeface.NORMAL));

        // Each bind sets a new listener that holds this bind's position. Every state change here
        // calls notifyDataSetChanged, which rebinds the holders.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                // The redraw comes before the callback, so the highlight moves even when no
                // listener is set.
                notifyDataSetChanged();
                // 回调接口
                if (listener != null) {
                    listener.onTabSelected(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ServiceTabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServiceTabViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_service_tab, parent, false));
    }

    public static class ServiceTabViewHolder extends RecyclerView.ViewHolder {
        @BindView((9095))
        TextView tvTabName;

        public ServiceTabViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // -------- 外部回调接口 --------
    public interface OnTabSelectListener {
        void onTabSelected(int position);
    }

    public void setGroups(List<GroupServiceBean> groups) {
        // Keeps the caller's list itself and leaves selectedPosition unchanged.
        this.groups = groups;
        notifyDataSetChanged();
    }

    // 暴露给外部使用的设置监听器方法
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Moves the highlight and redraws without calling the listener.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

}
