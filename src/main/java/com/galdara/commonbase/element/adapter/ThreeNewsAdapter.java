/*
 * Shows a list of image URLs, one picture per row, loaded centered into the row's image view. The
 * same home placeholder shows while an image loads and when loading fails.
 */
package com.galdara.commonbase.element.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.galdara.commonbase.R;
import app.image.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * @description : 首页热门咨询列表
 */
public class ThreeNewsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ThreeNewsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        GlideImageLoader.loadCenter(getContext(), item, (ImageView) holder.getView(R.id.iv_three_item_news), R.drawable.ic_home_placeholder, R.drawable.ic_home_placeholder, 0);
    }
}
