/*
 * Runs the home search screen: a text box, a history of past keywords kept in a greenDAO table,
 * hot words supplied by the presenter, and a three-tab pager of result fragments. initLocation
 * builds the DAO, both flex-wrapped lists, the history view and the pager in that order, before
 * any keyword is entered. A keyword entered with Enter, or picked from history or hot words, goes
 * through startSearch, which swaps the hot section for the result pager and posts the keyword on
 * EventBus. Typed keywords are also written to history by saveHistory, which then refreshes the
 * shared historyList.
 */
package com.galdara.commonbase.function.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.base.CommonApplication;
import com.galdara.commonbase.baselib.bean.element.Record;
import com.galdara.commonbase.baselib.bean.homeBean.HomeHotSearchBean;
import com.galdara.commonbase.baselib.bean.homeBean.HomeSearchHistoryBean;
import com.galdara.commonbase.baselib.bean.homeBean.HomeSearchServiceBean;
import com.galdara.commonbase.baselib.greendao.HomeSearchHistoryBeanDao;
import com.galdara.commonbase.baselib.utils.ColorUtils;
import com.galdara.commonbase.baselib.utils.KeyboardUtils;
import com.galdara.commonbase.baselib.utils.MessageUtils;
import com.galdara.commonbase.baselib.utils.PhoneUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.galdara.commonbase.function.adapter.HotSearchAdapter;
import com.galdara.commonbase.function.adapter.SearchContentPagerAdapter;
import com.galdara.commonbase.function.adapter.SearchHistoryAdapter;
import com.galdara.commonbase.function.fragment.SearchContentFragment;

import com.galdara.commonbase.R;
import app.config.ThemeColors;
import app.holder.ErrorCodes;
import app.service.contract.SearchContract;
import app.home.presenter.SearchPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/home/search")
public class HomeSearchActivity extends BaseActivity implements SearchContract.View2 {
    @BindView(7971)
    EditText etSearch;
    @BindView(8653)
    RecyclerView rvSearchHistory;
    @BindView(8654)
    RecyclerView rvSearchHot;
    @BindView(8618)
    RelativeLayout rlRootlayout;
    @BindView(9041)
    TextView tvPhoneSearchCancel;
    @BindView(8301)
    LinearLayout llHistorySearch;
    @BindView(8303)
    LinearLayout llHot;
    @BindView(8338)
    LinearLayout llSearchContent;
    @BindView(8776)
    SlidingTabLayout stlSearch;
    @BindView(9191)
    ViewPager vpContainer;
    @BindView(8142)
    ImageView ivDeleteHistory;

    private SearchHistoryAdapter historyAdapter;
    private HotSearchAdapter hotAdapter;
    private String keyword = "";

    private List<SearchContentFragment> fragments = new ArrayList<>();
    /**
     * Tab titles (All, Services, News); their count also sets how many fragments are created and
     * how many pages stay loaded off screen.
     */
    private List<String> tabTitles = Arrays.asList("全部", "服务", "资讯");
    private SearchContentPagerAdapter pagerAdapter;


    private SearchPresenter presenter;
    private HomeSearchHistoryBeanDao historyDao;
    /**
     * The same list object is handed to historyAdapter, so click positions index straight into it;
     * refreshHistory replaces it and clearHistory empties it.
     */
    private List<HomeSearchHistoryBean> historyList;
    /**
     * Set only by showHotSearch; hot-word clicks read from it, so it has to be the list given to
     * hotAdapter.
     */
    private List<HomeHotSearchBean> hotWords;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_home_search;
    }

    @Override
    protected void initData() {
        etSearch.setOnKeyListener((view, keyCode, event) -> {
            // Only the ACTION_DOWN half of the Enter press is handled, so one press searches once
            // rather than on both down and up.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                KeyboardUtils.hideKeyboardForActivity(this);
                keyword = etSearch.getText().toString();
                // Empty input and input containing emoji are rejected with a toast; only accepted
                // text is recorded in history and searched.
                if (!TextUtils.isEmpty(keyword)) {
                    if (!PhoneUtils.containsEmoji(keyword)){
                        MessageUtils.onEvent(HomeSearchActivity.this, getResources().getString(R.string.click_sousuo01));
                        // saveHistory reads the keyword field, so it must be assigned before this
                        // call.
                        saveHistory();
                        startSearch(keyword);
                    }else {
                        ToastTextUtils.showShortText("搜索内容不能包含表情");
                    }

                } else {
                    ToastTextUtils.showShortText("搜索内容不能为空");
                }
            }
            // Returning false leaves the key event unconsumed, so the EditText's own handling of
            // Enter still runs.
            return false;
        });
    }

    /**
     * Wipes the history table, empties the list the adapter shows and hides the history section;
     * the delete icon in onViewClicked leads here.
     */
    private void clearHistory() {
        historyDao.deleteAll();
        historyList.clear();
        historyAdapter.notifyDataSetChanged();
        llHistorySearch.setVisibility(View.GONE);
    }

    @Override
    protected void initLocation() {
        // Order matters: refreshHistory needs historyDao and historyAdapter, so the DAO and both
        // recyclers are set up first.
        initHistoryDao();
        initHotRecycler();
        initHistoryRecycler();
        refreshHistory();
        initViewPager();
    }

    private void initHistoryDao() {
        historyDao = CommonApplication.getDaoSession().getHomeSearchHistoryBeanDao();
    }

    private void initHistoryRecycler() {
        // A wrapping flexbox row lays keyword chips left to right, starting new lines as needed.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvSearchHistory.setLayoutManager(layoutManager);
        historyAdapter = new SearchHistoryAdapter(R.layout.home_item_home_search_record);
        rvSearchHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(((parent, view, position) -> {
            MessageUtils.onEvent(HomeSearchActivity.this, getResources().getString(R.string.click_sousuo02));
            // History entries with emoji are refused here too, matching the check on typed input;
            // no history row is written on this path.
            if (!PhoneUtils.containsEmoji(historyList.get(position).getHistory())){
                startSearch(historyList.get(position).getHistory());
                etSearch.setText(historyList.get(position).getHistory());
            }else {
                ToastTextUtils.showShortText("搜索内容不能包含表情");
            }

        }));
    }

    private void initHotRecycler() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvSearchHot.setLayoutManager(layoutManager);
        hotAdapter = new HotSearchAdapter(R.layout.home_item_home_search_record);
        rvSearchHot.setAdapter(hotAdapter);
        // Hot words go straight to startSearch without the emoji check or a history write.
        hotAdapter.setOnItemClickListener((parent, view, position) -> {
            MessageUtils.onEvent(HomeSearchActivity.this, getResources().getString(R.string.click_sousuo03));
            startSearch(hotWords.get(position).getHotWords());
            etSearch.setText(hotWords.get(position).getHotWords());
        });
    }

    private void initViewPager() {
        fragments.clear();
        for (int i = 0; i < tabTitles.size(); i++) {
            fragments.add(SearchContentFragment.newInstance(i));
        }
        pagerAdapter = new SearchContentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vpContainer.setAdapter(pagerAdapter);
        // With three titles the limit is 2, which keeps every page alive while switching tabs.
        vpContainer.setOffscreenPageLimit(tabTitles.size() - 1);
        if (fragments.size() == tabTitles.size()) {
            stlSearch.setViewPager(vpContainer, tabTitles.toArray(new String[0]));
        }
        stlSearch.setIndicatorColor(ColorUtils.INSTANCE.parseColor(ThemeColors.Companion.getPrimary()));
    }

    @Override
    protected void loadData() {
        // The presenter is created once and registered with the base activity, so repeated
        // loadData calls reuse it.
        if (presenter == null) {
            addPresenter(presenter = new SearchPresenter(this, this));
        }
        presenter.clearSearchHistory();
    }

    @Override
    public void showSearchServices(List<HomeSearchServiceBean> list, boolean succeed) {

    }

    private void saveHistory() {
        // Below 8 saved rows, only earlier rows equal to the keyword are removed before the
        // insert, so a repeated word is stored once, as the newly inserted row.
        if (historyList.size() < 8) {
            List<HomeSearchHistoryBean> list = historyDao
                    .queryBuilder()
                    .where(HomeSearchHistoryBeanDao.Properties.history.eq(keyword))
                    .build()
                    .list();
            historyDao.deleteInTx(list);
        } else {
            historyDao.delete(historyDao.queryBuilder().list().get(0));
            List<HomeSearchHistoryBean> list = historyDao
                    .queryBuilder()
                    .where(HomeSearchHistoryBeanDao.Properties.history.eq(keyword))
                    .build()
                    .list();
            historyDao.deleteInTx(list);
        }
        if (!TextUtils.isEmpty(keyword)) {
            historyDao.insert(new HomeSearchHistoryBean(null, keyword));
        }
        refreshHistory();
    }

    private void startSearch(String keyword) {
        llSearchContent.setVisibility(View.VISIBLE);
        llHot.setVisibility(View.GONE);
        // The keyword travels wrapped with a fixed code; any subscriber registered for ErrorCodes
        // on the default bus receives it.
        EventBus.getDefault().post(new ErrorCodes(100058, keyword));
    }

    private void refreshHistory() {
        // Replaces historyList with a fresh query result, then reverses it so the row the query
        // returns last is shown first.
        historyList = historyDao.queryBuilder().list();
        if (historyList.size() == 0) {
            llHistorySearch.setVisibility(View.GONE);
        } else {
            llHistorySearch.setVisibility(View.VISIBLE);
        }
        Collections.reverse(historyList);
        historyAdapter.setList(historyList);
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSearchHistory(List<Record> list, boolean res) {

    }

    @Override
    public void showHotSearch(List<HomeHotSearchBean> words) {
        hotWords = words;
        hotAdapter.setList(words);
    }

    /**
     * Switches the visible result tab; position is an index into tabTitles.
     */
    public void selectTab(int position) {
        stlSearch.setCurrentTab(position);
    }

    @OnClick({9041, 8142})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Dispatch is by R.id because the binding routes both the cancel text and the delete icon
        // here.
        if (id == R.id.tv_phone_search_cancel) {
            finish();
        } else if (id == R.id.iv_delete_history) {
            clearHistory();
        }
    }
}
