/*
 * Shows the search results for one keyword in a service section and a news section, with
 * contentType deciding which sections appear and which presenter calls are made. A sticky keyword
 * event resets paging and calls refreshData, which creates the presenter on first use and starts
 * the requests. Results arrive through showSearchServices and showSearchHistory. The news list
 * appends pages of records and advances pageIndex after each successful result. Load-more is
 * enabled only for contentType 2.
 */
package com.galdara.commonbase.function.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galdara.commonbase.baselib.base.BaseFragment;
import com.galdara.commonbase.baselib.bean.element.Record;
import com.galdara.commonbase.baselib.bean.homeBean.HomeHotSearchBean;
import com.galdara.commonbase.baselib.bean.homeBean.HomeSearchServiceBean;
import com.galdara.commonbase.baselib.utils.AppRouter;
import com.galdara.commonbase.baselib.utils.ResourceUtils;
import com.galdara.commonbase.baselib.utils.ValidateUtils;
import com.galdara.commonbase.function.activity.HomeSearchActivity;
import com.galdara.commonbase.function.adapter.HomeSearchResultAdapter;
import com.galdara.commonbase.function.adapter.SearchServiceContentAdapter;

import com.galdara.commonbase.R;
import app.holder.CodedValue;
import app.service.contract.SearchContract;
import app.manager.UnifyJumpManager;
import app.home.presenter.SearchPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchContentFragment extends BaseFragment implements SearchContract.View2 {

    @BindView(R.id.rv_service)
    RecyclerView rvService;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.ll_news)
    LinearLayout llNews;

    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;

    @BindView(R.id.iv_service_arrow)
    ImageView ivServiceArrow;
    @BindView(R.id.tv_all_service)
    TextView tvAllService;
    @BindView(R.id.iv_news_arrow)
    ImageView ivNewsArrow;
    @BindView(R.id.tv_all_news)
    TextView tvAllNews;
    @BindView(R.id.tv_news_key)
    TextView tvNewsKey;
    @BindView(R.id.tv_service_key)
    TextView tvServiceKey;

    /**
     * Starts at 1, is reset to 1 for every new keyword, and is sent with each search request.
     */
    private int pageIndex = 1;
    /**
     * A news page holding fewer records than this closes load-more.
     */
    private int pageSize = 10;
    private HomeSearchResultAdapter newsAdapter;
    private SearchServiceContentAdapter serviceAdapter;
    /**
     * Accumulated news records across pages; emptied whenever a first page arrives.
     */
    private ArrayList<Record> records = new ArrayList<>();
    private SearchPresenter presenter;
    /**
     * Set only by newInstance. Value 0 shows both sections with their "all" links, 1 shows
     * services only, and any other value shows news only with load-more.
     */
    private int contentType;
    private String keyword;
    private HomeSearchActivity searchActivity;
    /**
     * In contentType 0 the first empty result from either section returns without the empty view,
     * and the second one shows it. For example, if both sections come back empty, the first
     * callback only sets this flag and the second shows the empty page. If services are empty but
     * news is not, the content stays visible. The flag is reset for each keyword.
     */
    private boolean emptyHintShown;

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    /**
     * Called for a new keyword and on each load-more. The arrows and "all" links start visible in
     * contentType 0, and the result callbacks then hide them based on counts.
     */
    private void refreshData() {
        if (presenter == null) {
            presenter = new SearchPresenter(getContext(), this);
            addPresenter(presenter);
        }
        ivServiceArrow.setVisibility(contentType == 0 ? View.VISIBLE : View.GONE);
        ivNewsArrow.setVisibility(contentType == 0 ? View.VISIBLE : View.GONE);
        tvAllNews.setVisibility(contentType == 0 ? View.VISIBLE : View.GONE);
        tvAllService.setVisibility(contentType == 0 ? View.VISIBLE : View.GONE);
        swipeRefreshLayout.setEnableLoadMore(contentType == 2);
        if (contentType == 0) {
            llService.setVisibility(View.VISIBLE);
            llNews.setVisibility(View.VISIBLE);
            // contentType 0 makes both presenter calls, contentType 1 only saveSearchHistory, and
            // any other value only search.
            presenter.saveSearchHistory(keyword);
            presenter.search(keyword, pageIndex, pageSize);
        } else if (contentType == 1) {
            llService.setVisibility(View.VISIBLE);
            llNews.setVisibility(View.GONE);
            presenter.saveSearchHistory(keyword);
        } else {
            llService.setVisibility(View.GONE);
            llNews.setVisibility(View.VISIBLE);
            presenter.search(keyword, pageIndex, pageSize);
        }
    }

    @Override
    public void showSearchHistory(List<Record> data, boolean success) {
        if (!success) {
            stateLayout.showErrorView();
        } else {
            ArrayList<Record> temp = new ArrayList<>();
            if (data != null) {
                temp.addAll(data);
            }
            int temSize = temp.size();
            // After an empty first page the news section is hidden; an empty later page keeps it
            // visible.
            if (temSize == 0 && pageIndex == 1) {
                records.clear();
            }
            llNews.setVisibility(ValidateUtils.isEmptyList(temp) && pageIndex == 1 ? View.GONE : View.VISIBLE);
            // A first page starts the list over, dropping the previous keyword's records; later
            // pages append.
            if (pageIndex == 1) {
                records.clear();
            }
            records.addAll(temp);
            if (records.size() == 0) {
                // 综合页中，第一个空结果不显示空页面
                if (contentType == 0 && !emptyHintShown) {
                    emptyHintShown = true;
                    // This return skips the adapter update and the pageIndex increment, so
                    // pageIndex stays 1.
                    return;
                }
                stateLayout.showEmptyWithIcon(ResourceUtils.getString(R.string.status_layout_manager_search_empty), ResourceUtils.getDrawable(R.drawable.ic_search_empty));
            } else {
                if (contentType == 0) {
                    // The "all news" link needs more than 10 records in this page: 12 shows it, 10
                    // hides it.
                    tvAllNews.setVisibility(temSize > 10 ? View.VISIBLE : View.GONE);
                    ivNewsArrow.setVisibility(temSize > 10 ? View.VISIBLE : View.GONE);
                }
                stateLayout.showContent();
            }
            newsAdapter.setItems(records);
            newsAdapter.setKeyword(keyword);
            // A short page, for example 7 records when pageSize is 10, marks no more data; a full
            // page of 10 leaves load-more open.
            if (temp.size() < pageSize) {
                swipeRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            // The next load-more asks for the following page; this also runs after an empty later
            // page.
            pageIndex++;
        }
    }

    @Override
    public void showSearchServices(List<HomeSearchServiceBean> data, boolean success) {
        if (success) {
            if (ValidateUtils.isEmptyList(data)) {
                llService.setVisibility(View.GONE);
                if (contentType == 0 && !emptyHintShown) {
                    emptyHintShown = true;
                    return;
                }
                stateLayout.showEmptyWithIcon(ResourceUtils.getString(R.string.status_layout_manager_search_empty), ResourceUtils.getDrawable(R.drawable.ic_search_empty));
            } else {
                if (contentType == 0) {
                    // The "all services" link needs more than 3 services: 4 shows it, 3 hides it.
                    tvAllService.setVisibility(data.size() > 3 ? View.VISIBLE : View.GONE);
                    ivServiceArrow.setVisibility(data.size() > 3 ? View.VISIBLE : View.GONE);
                }
                llService.setVisibility(View.VISIBLE);
                stateLayout.showContent();
            }
            // Reached only when the early return above was not taken. An empty or null list is
            // passed on as given.
            if (serviceAdapter != null) {
                serviceAdapter.setServices(data);
            }
        } else {
            stateLayout.showErrorView();
        }
    }

    @Override
    public void showHotSearch(List<HomeHotSearchBean> data) {
        // 热门搜索 搜索结果不展示
    }

    private void initNewsList() {
        rvNews.setNestedScrollingEnabled(false);
        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        newsAdapter = new HomeSearchResultAdapter(getContext());
        rvNews.setAdapter(newsAdapter);
        // Tapping a news record opens its link in a web view.
        newsAdapter.setOnRecordClickListener((position, bean) -> {
            String link = bean.getLink();
            AppRouter.getInstance().openWebView(link);
        });
        // Pull-to-refresh is off and automatic load-more is off, so further news pages load only
        // when the user pulls up.
        swipeRefreshLayout.setEnableRefresh(false);
        swipeRefreshLayout.setEnableAutoLoadMore(false);
        initRefresh();
    }

    private void initServiceList() {
        rvService.setNestedScrollingEnabled(false);
        rvService.setLayoutManager(new LinearLayoutManager(getContext()));
        serviceAdapter = new SearchServiceContentAdapter(getContext(), contentType != 0);
        rvService.setAdapter(serviceAdapter);
        serviceAdapter.setOnServiceClickListener(bean -> openService(bean));
    }

    private void initRefresh() {
        // Each pull-up runs refreshData with the current pageIndex. The loading indicator is
        // closed after 500 ms whether or not a response has arrived.
        swipeRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshData();
            swipeRefreshLayout.finishLoadMore(500);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_content;
    }

    /**
     * The field is set directly, before the fragment is attached.
     */
    public static SearchContentFragment newInstance(int contentType) {
        SearchContentFragment fragment = new SearchContentFragment();
        fragment.contentType = contentType;
        return fragment;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The check avoids registering twice when initListeners runs again. If a keyword was
        // already posted as sticky, EventBus delivers it during this registration, before the two
        // list setups below.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initServiceList();
        initNewsList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initListeners.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(CodedValue event) {
        // 搜索关键字事件
        if (event.code == 100058) {
            emptyHintShown = false;
            pageIndex = 1;
            keyword = (String) event.data;
            tvNewsKey.setText(keyword + "-" + "资讯");
            tvServiceKey.setText(keyword + "-" + "服务");
            // Reopens load-more after an earlier short page closed it for the previous keyword.
            swipeRefreshLayout.setNoMoreData(false);
            refreshData();
        }
    }

    private void openService(HomeSearchServiceBean bean) {
        if (bean == null) {
            return;
        }
        // Navigation uses the service's id and redirect type, with the hosting activity as
        // context.
        UnifyJumpManager.Companion.getInstance().jumpTo(requireActivity(), bean.getId(), bean.getRedirectType());
    }

    @OnClick({R.id.iv_service_arrow, R.id.iv_news_arrow, R.id.tv_all_service, R.id.tv_all_news})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_service_arrow || id == R.id.tv_all_service) {
            if (searchActivity == null) {
                searchActivity = (HomeSearchActivity) getActivity();
            }
            searchActivity.selectTab(1);
        } else if (id == R.id.iv_news_arrow || id == R.id.tv_all_news) {
            if (searchActivity == null) {
                searchActivity = (HomeSearchActivity) getActivity();
            }
            searchActivity.selectTab(2);
        }
    }
}
