/*
 * Lists service sites in a RecyclerView, each row showing a title, address, open days and open
 * hours, with separate taps for the row and its image. onCreateViewHolder inflates the row layout
 * and ButterKnife fills the WorkWebsiteViewHolder. onBindViewHolder casts the base item at the
 * position to the site bean, copies its four strings into the text views and attaches two click
 * listeners. Both listeners forward the position and bean to the one WorkWebsiteClickListener set
 * through setClickListener.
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
import com.galdara.commonbase.baselib.bean.cityServiceBean.CityServiceSubPageBean;

import com.galdara.commonbase.R;

public class CityServiceWorkWebsiteAdapter extends BaseSheetAdapter {
    private Context context;
    private LayoutInflater inflater;
    private WorkWebsiteClickListener clickListener;

    public CityServiceWorkWebsiteAdapter(Context context) {
        this.context = context;
        clickListener = null;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Reads the inherited item list directly; onBindViewHolder indexes the same list.
        return items.size();
    }

    public void setClickListener(WorkWebsiteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WorkWebsiteViewHolder websiteViewHolder = (WorkWebsiteViewHolder) holder;
        CityServiceSubPageBean.Model3Bean.ListBeanXX listBean = (CityServiceSubPageBean.Model3Bean.ListBeanXX) items.get(position);
        String openDate = listBean.getOpenDate();
        String openTime = listBean.getOpenTime();
        String title = listBean.getTitle();
        String address = listBean.getAddress();
        // Values are set as returned, without empty checks; TextView shows a null string as empty
        // text.
        websiteViewHolder.tvItemWorkWebsiteTitle.setText(title);
        websiteViewHolder.tvItemWorkWebsiteLocation.setText(address);
        websiteViewHolder.tvItemWorkWebsiteWorkday.setText(openDate);
        websiteViewHolder.tvItemWorkWebsiteTime.setText(openTime);
        // The row listener reports a tap anywhere on the row outside the image.
        websiteViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onWebsiteItemClick(position, listBean);
                }
            }
        });
        // Because the image has its own click listener, it takes its own taps, so tapping it calls
        // onWebsiteIconClick and not onWebsiteItemClick.
        websiteViewHolder.ivItemWorkWebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at click time; with none set, both kinds of tap do
                // nothing.
                if (clickListener != null) {
                    clickListener.onWebsiteIconClick(position, listBean);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cityservice_adapter_work_website, parent, false);
        return new WorkWebsiteViewHolder(view);
    }

    public interface WorkWebsiteClickListener {
        /**
         * Both callbacks receive the position and bean captured when the row was last bound.
         */
        void onWebsiteIconClick(int postion, CityServiceSubPageBean.Model3Bean.ListBeanXX item);
        void onWebsiteItemClick(int postion, CityServiceSubPageBean.Model3Bean.ListBeanXX item);
    }

    static class WorkWebsiteViewHolder extends RecyclerView.ViewHolder {
        @BindView(8975)
        TextView tvItemWorkWebsiteTitle;
        @BindView(8174)
        ImageView ivItemWorkWebsite;
        @BindView(8973)
        TextView tvItemWorkWebsiteLocation;
        @BindView(8976)
        TextView tvItemWorkWebsiteWorkday;
        @BindView(8974)
        TextView tvItemWorkWebsiteTime;

        WorkWebsiteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


}
