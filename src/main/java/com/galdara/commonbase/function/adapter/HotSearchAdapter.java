/*
 * Fills each row of a hot-search list by writing the item's hot words into the tv_search_history
 * text view, using the row layout whose id the constructor receives.
 */
package com.galdara.commonbase.function.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galdara.commonbase.R;
import com.galdara.commonbase.baselib.bean.homeBean.HomeHotSearchBean;

public class HotSearchAdapter extends BaseQuickAdapter<HomeHotSearchBean, BaseViewHolder> {

    public HotSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeHotSearchBean item) {
        helper.setText(R.id.tv_search_history, item.getHotWords());
    }
}
