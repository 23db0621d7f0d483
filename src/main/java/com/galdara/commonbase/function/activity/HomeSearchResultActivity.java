/*
 * Shows paged search results for a keyword passed in the launching Intent. loadData asks the
 * presenter for page pageNumber in pages of 10, and the presenter answers through
 * showSearchHistory, which appends rows to resultList, switches the status layout between loading,
 * error, empty and content, and writes a highlighted count line. Pulling up at the bottom advances
 * the page and loads again, and a page of other than 10 rows stops further loading. Tapping a row
 * opens its link in a web view.
 */
package com.galdara.commonbase.function.activity;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.element.Record;
import com.galdara.commonbase.baselib.bean.homeBean.HomeHotSearchBean;
import com.galdara.commonbase.baselib.bean.homeBean.HomeSearchServiceBean;
import com.galdara.commonbase.baselib.utils.AppRouter;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.ResourceUtils;
import com.galdara.commonbase.function.adapter.HomeSearchResultAdapter;

import com.galdara.commonbase.R;
import app.service.contract.SearchContract;
import app.home.presenter.SearchPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果页
 */
public class HomeSearchResultActivity extends BaseActivity implements SearchContract.View2 {

    @BindView(9073)
    TextView tvSearchResult;
    @BindView(8655)
    RecyclerView rvSearchResult;
    @BindView(8783)
    SmartRefreshLayout swipeRefreshLayout;
    private HomeSearchResultAdapter resultAdapter;
    private String keyword;
    private SearchPresenter presenter;
    /**
     * 1-based page index; incremented before each load-more request and rolled back when that
     * request fails.
     */
    private int pageNumber = 1;
    private ArrayList<Record> resultList = new ArrayList<>();

    @Override
    protected void initData() {
        // Image loading is paused while the list is dragged or flung and resumed once it stops,
        // which limits work during fast scrolling.
        rvSearchResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: //停止滑动
                        try {
                            Glide.with(HomeSearchResultActivity.this).resumeRequests();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING: //拖动列表
                    case RecyclerView.SCROLL_STATE_SETTLING: //甩动列表
                        try {
                            Glide.with(HomeSearchResultActivity.this).pauseRequests();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void initLocation() {
        setTitleBar(getString(R.string.home_search_result), true);
        // The keyword comes from the "keyword" extra; loadData and the count line both use it.
        keyword = getIntent().getStringExtra("keyword");
        initRecycler();
        setupStatusLayoutManager(swipeRefreshLayout);
        // The loading view stays until the first response swaps it for content, empty or error.
        stateLayoutManager.showLoading();
    }

    private void initRecycler() {
        rvSearchResult.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        resultAdapter = new HomeSearchResultAdapter(this);
        rvSearchResult.setAdapter(resultAdapter);
        resultAdapter.setOnRecordClickListener((position, item) -> {
            String link = item.getLink();
            AppRouter.getInstance().openWebView(link);
        });
        // Pull-to-refresh and automatic load-more are off, so new pages come only from an explicit
        // pull-up.
        swipeRefreshLayout.setEnableRefresh(false);
        swipeRefreshLayout.setEnableAutoLoadMore(false);
        swipeRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        initRefresh();
    }


    /**
     * 上拉加载
     */
    private void initRefresh() {
        swipeRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNumber++;
            loadData();
            // The footer is closed after a fixed 1000 ms delay, independent of when the response
            // arrives.
            swipeRefreshLayout.finishLoadMore(1000);
        });
    }

    @Override
    public void showSearchHistory(List<Record> list_record, boolean res) {
        if (!res) {
            // A failed load-more steps the page back, so the next pull requests the same page
            // again; page 1 stays at 1.
            if (pageNumber > 1) {
                pageNumber--;
            }
            stateLayoutManager.showErrorView();
        } else {
            ArrayList<Record> records = new ArrayList<>();
            if (list_record != null) {
                records.addAll(list_record);
            }
            int size = records.size();
            // An empty successful first page clears every earlier result, so the empty state is shown
            // instead of stale rows.
            if (size == 0 && pageNumber == 1) {
                resultList.clear();
            }
            resultList.addAll(records);
            if (resultList.size() == 0) {
                stateLayoutManager.showSearchEmpty();
            } else {
                stateLayoutManager.showContent();
            }
            resultAdapter.setItems(resultList);
            resultAdapter.setKeyword(keyword);
            // size is the count of the latest page, not of resultList; e.g. page 2 returning 4
            // rows shows 4 even with 14 rows listed.
            showResultCount(size);
            // Any page count other than the requested 10 marks the end, so a full last page still
            // allows one more, empty, request.
            if (records.size() != 10) {
                swipeRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    private void showResultCount(int size) {
        if (size > 0) {
            String s = String.valueOf(size);
            // Built as the prefix 搜索到, the count, 条包含, the keyword, then 的结果; the span offsets
            // below depend on the three-character pieces.
            String s1 = "搜索到" + size + "条包含" + keyword + "的结果";
            //设置第一个关键字的颜色
            SpannableStringBuilder builder = new SpannableStringBuilder(s1);
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ResourceUtils.getColor(R.color.home_search_num_color));
            //设置第二个关键字的颜色
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourceUtils.getColor(R.color.text_blue));
            //设置文字颜色(第一个和最后一个参数表示的是在整个字符串中的位置，计算时包括文本两边的空格和标点)
            builder.setSpan(colorSpan1, 3, 4 + s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //设置文字颜色
            builder.setSpan(colorSpan, 6 + s.length(), 6 + s.length() + keyword.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvSearchResult.setText(builder);
        } else {
            tvSearchResult.setText("");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        resultAdapter.notifyDataSetChanged();
        LogUtils.error("mSearchResultAdapter" + resultAdapter);
    }

    @Override
    protected void loadData() {
        if (presenter == null) {
            addPresenter(presenter = new SearchPresenter(this, this));
        }
        // The page size 10 here must match the end-of-data check in showSearchHistory.
        presenter.search(keyword, pageNumber, 10);
    }

    @Override
    public void showSearchServices(List<HomeSearchServiceBean> list, boolean succeed) {

    }

    @Override
    public void showHotSearch(List<HomeHotSearchBean> words) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_home_search_result;
    }

}
