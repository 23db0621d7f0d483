/*
 * Lists online service items in a RecyclerView, showing each item's project name and description
 * and reporting taps. onCreateViewHolder inflates the row and ButterKnife fills the
 * OnlineViewHolder fields. onBindViewHolder casts the base class's item at the position to the
 * item bean and fills the title and check text. A tap hands the bean and its position to the
 * OnlineManageClickListener currently set.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdara.commonbase.baselib.adapter.BaseSheetAdapter;
import com.galdara.commonbase.baselib.bean.cityServiceBean.CityServiceSubPageBean;

import com.galdara.commonbase.R;

/**
 * 类描述：网办事项
 */
public class CityServiceOnlineManageAdapter extends BaseSheetAdapter {
    private Context context;
    private LayoutInflater inflater;
    private OnlineManageClickListener clickListener;

    public CityServiceOnlineManageAdapter(Context context) {
        this.context = context;
        clickListener = null;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    public void setClickListener(OnlineManageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        OnlineViewHolder onlineViewHolder = (OnlineViewHolder) viewHolder;
        CityServiceSubPageBean.Model2Bean.ListBeanX listBean = (CityServiceSubPageBean.Model2Bean.ListBeanX) items.get(position);
        // Empty or null names and descriptions become "", so a reused holder never keeps the text
        // of the row it showed before.
        if (!TextUtils.isEmpty(listBean.getProjectName())) {
            onlineViewHolder.tvItemOnlineManageTitle.setText(listBean.getProjectName());
        } else {
            onlineViewHolder.tvItemOnlineManageTitle.setText("");
        }
        if (!TextUtils.isEmpty(listBean.getDescription())) {
            onlineViewHolder.tvCheck.setText(listBean.getDescription());
        } else {
            onlineViewHolder.tvCheck.setText("");
        }
        // A new listener is attached on every bind and captures this bind's bean and position, so
        // the callback gets the position the row had when it was last bound.
        onlineViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check runs at click time, so taps before setClickListener are ignored.
                if (clickListener != null) {
                    clickListener.onManageItemClick(listBean, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cityservice_adapter_online_manage, parent, false);
        return new OnlineViewHolder(view);
    }

    public interface OnlineManageClickListener {
        /**
         * Receives the tapped bean and the adapter position it was bound at.
         */
        void onManageItemClick(CityServiceSubPageBean.Model2Bean.ListBeanX item, int postion);
    }

    static class OnlineViewHolder extends RecyclerView.ViewHolder {
        @BindView(8893)
        TextView tvCheck;
        @BindView(8970)
        TextView tvItemOnlineManageTitle;
        @BindView(8173)
        ImageView ivItemOnlineManageIcon;


        OnlineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
