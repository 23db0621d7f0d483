/*
 * Fills each row of a search-history list by writing the item's history text into the
 * tv_search_history view, using the row layout whose id the constructor receives.
 */
package com.galdara.commonbase.function.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galdara.commonbase.R;
import com.galdara.commonbase.baselib.bean.homeBean.HomeSearchHistoryBean;

public class SearchHistoryAdapter extends BaseQuickAdapter<HomeSearchHistoryBean, BaseViewHolder> {

    public SearchHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSearchHistoryBean item) {
        helper.setText(R.id.tv_search_history, item.getHistory());
    }
}
