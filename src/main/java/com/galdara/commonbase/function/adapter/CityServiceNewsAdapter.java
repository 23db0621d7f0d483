/*
 * Shows a list of news entries in a RecyclerView, one row per entry, each with a title, image,
 * creation time and click count. onCreateViewHolder inflates the row layout and builds a
 * NewsViewHolder, whose fields ButterKnife fills. onBindViewHolder then casts the base class's
 * item at the position to the news bean and writes it into those views. A tap on a row hands the
 * entry's jump target string to whatever NewsClickListener is set at that moment.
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

import app.image.GlideImageLoader;

import com.galdara.commonbase.R;

public class CityServiceNewsAdapter extends BaseSheetAdapter {
    private Context context; // context
    private NewsClickListener clickListener; // listener
    private LayoutInflater inflater; // LayoutInflater

    public CityServiceNewsAdapter(Context context) {
        this.context = context;
        clickListener = null;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Counts the base class's item list, which onBindViewHolder also indexes, so every
        // position bound there has an item.
        return getItems().size();
    }

    /**
     * 按钮监听函数
     *
     * @param clickListener
     */
    public void setClickListener(NewsClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 绑定viewholder
     *
     * @param holder   holder
     * @param position postion
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both casts assume every holder came from onCreateViewHolder and every item is a news
        // bean; any other type throws ClassCastException.
        NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
        CityServiceSubPageBean.Model4Bean.ListBeanXXX listBeanX = (CityServiceSubPageBean.Model4Bean.ListBeanXXX) items.get(position);
        newsViewHolder.tvItemNewsTitle.setText(listBeanX.getTitle());
        GlideImageLoader.loadCenter(context, listBeanX.getImage(), newsViewHolder.ivItemNews, 0, 0, 0);
        // An empty time is cleared explicitly because holders are reused and would otherwise keep
        // the previous row's time.
        if (!TextUtils.isEmpty(listBeanX.getCreateTime())) {
            newsViewHolder.tvNewsItemTime.setText(listBeanX.getCreateTime());
        } else {
            newsViewHolder.tvNewsItemTime.setText("");
        }
        // String.valueOf turns the count into text, e.g. 37 becomes "37".
        newsViewHolder.tvNewsItemComment.setText(String.valueOf(listBeanX.getClickNumber()));

        // 设置点击事件监听
        newsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // receives taps; with none set, taps do nothing.
                if (clickListener != null) {
                    clickListener.onItemClick(v, listBeanX.getJumpTo());
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_cityservice_news, parent, false);
        return new NewsViewHolder(view);
    }

    public interface NewsClickListener {
        void onItemClick(View view, String jumpTo); // item点击事件
    }

    static class NewsViewHolder extends RecyclerView.ViewHolder {
        @BindView(9016)
        TextView tvNewsItemComment;
        @BindView(8969)
        TextView tvItemNewsTitle;
        @BindView(8172)
        ImageView ivItemNews;
        @BindView(9017)
        TextView tvNewsItemTime;

        NewsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
