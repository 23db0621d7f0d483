package com.galdara.commonbase.element.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import commonbase.databinding.AppResources;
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
        // item is the image url. The same placeholder shows while loading and on error.
        GlideImageLoader.loadCenter(getContext(), item, (ImageView) holder.getView(AppResources.ViewIds.iv_three_item_news), AppResources.DrawableRes.ic_home_placeholder, AppResources.DrawableRes.ic_home_placeholder, 0);
    }
}
