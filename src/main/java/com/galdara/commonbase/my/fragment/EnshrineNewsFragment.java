/*
 * Shows the user's collected news articles in a swipeable list and lets a row be removed. loadData
 * sends the current user id, pageNum and a page size of 1000 to ArticlePresenter. onResult hands
 * the rows to showNewsList, which replaces newsList, sets the adapter and switches stateLayout
 * between the empty and content views. The load-more listener only logs and closes the footer, so
 * rows arrive through loadData or refreshData. Removing a row calls likeArticle for a logged-in
 * user, and onArticleLiked deletes that position locally, while image loading pauses during
 * scrolling.
 */
package com.galdara.commonbase.my.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.galdara.commonbase.baselib.base.BaseFragment;
import com.galdara.commonbase.baselib.bean.homeBean.HomeNewsItemBean;
import com.galdara.commonbase.baselib.utils.AppRouter;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.ResourceUtils;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.galdara.commonbase.element.adapter.HomeNewsRecyclerViewAdapter;

import com.galdara.commonbase.R;
import e.j.a.m.contract.ArticleContract;
import app.account.presenter.ArticlePresenter;
import app.cityservice.ui.RealNameVerifier;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:我的收藏资讯页面Fragment
 */

public class EnshrineNewsFragment extends BaseFragment implements ArticleContract.View2 {

    @BindView(R.id.rv_my_enshrine)
    RecyclerView rvMyEnshrine;
    @BindView(R.id.srl_my_enshrine)
    SmartRefreshLayout srlMyEnshrine;

    // 资讯Adapter
    private HomeNewsRecyclerViewAdapter newsAdapter;
    // 资讯presenter
    private ArticlePresenter newsPresenter;
    // 资讯item数据vo
    private List<HomeNewsItemBean.DataBean> newsList = new ArrayList<>();
    // 请求页数
    private int pageNum = 1;
    /**
     * Fixed size sent with every loadArticles call alongside pageNum.
     */
    private int pageSize = 1000;

    @Override
    public int getLayoutId() {
        return R.layout.my_fragment_my_news_enshrine;
    }

    @Override
    protected void initListeners() {
        stateLayout.showLoading();
        // newsAdapter is created here, and initAdapterListener returns without attaching the item
        // listener if it runs before this.
        rvMyEnshrine.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        newsAdapter = new HomeNewsRecyclerViewAdapter(getActivity());
        rvMyEnshrine.setAdapter(newsAdapter);
        newsAdapter.setSwipeEnable(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        initAdapterListener();
        initRefresh();
        initScrollListener();
    }

    /**
     * The user id falls back to "0" when no user record or no user id is stored, and queryUserInfo
     * is called up to three times to build it.
     */
    @Override
    public void loadData() {
        // 请求数据
        String userId = UserInfoDaoHelper.queryUserInfo() != null
                && UserInfoDaoHelper.queryUserInfo().getUserId() != null
                ? UserInfoDaoHelper.queryUserInfo().getUserId().toString()
                : "0";
        // Created once and passed to addPresenter, so later loads reuse the same presenter.
        if (newsPresenter == null) {
            newsPresenter = new ArticlePresenter(getActivity(), this);
            addPresenter(newsPresenter);
        }
        newsPresenter.loadArticles(userId, pageNum, pageSize);
    }

    private void initRefresh() {
        // 刷新控件配置
        srlMyEnshrine.setEnableRefresh(false);
        srlMyEnshrine.setEnableLoadMoreWhenContentNotFull(true);
        srlMyEnshrine.setEnableScrollContentWhenLoaded(false);
        srlMyEnshrine.setEnableAutoLoadMore(false);
        srlMyEnshrine.setEnableFooterFollowWhenLoadFinished(false);
        srlMyEnshrine.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only logs and closes the footer; pageNum is not advanced and no request is made
                // here.
                LogUtils.error("mPageNum" + pageNum);
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void initAdapterListener() {
        if (newsAdapter == null) {
            return;
        }
        newsAdapter.setItemListener(new HomeNewsRecyclerViewAdapter.NewsItemListener() {
            @Override
            public void onItemClick(View view, int position, String topicType, HomeNewsItemBean.DataBean item) {
                AppRouter.getInstance().openWebView(item.getLink());
            }

            // 资讯点赞逻辑
            @Override
            public void onDeleteClick(View view, int position, int id, int postType, String userName) {
                // Without a logged-in user the tap is ignored; position is passed along with the
                // article id and type.
                if (RealNameVerifier.getInstance(getActivity()).hasLoginUser()) {
                    if (newsPresenter == null) {
                        newsPresenter = new ArticlePresenter(getActivity(), EnshrineNewsFragment.this);
                    }
                    newsPresenter.likeArticle(id, postType, position, userName);
                }
            }

        });
    }

    /**
     * 点赞成功之后对收藏移除数据和刷新界面
     *
     * @param position 点击的 item 的 position
     */
    @Override
    public void onArticleLiked(int position) {
        if (newsList != null) {
            newsList.remove(position);
            newsAdapter.notifyItemRemoved(position);
            // Rebinding from position to the end updates the rows that shifted down by one after
            // the removal.
            newsAdapter.notifyItemRangeChanged(position, newsAdapter.getItemCount());
            if (newsList.size() == 0) {
                //显示暂无数据图
                stateLayout.showEmptyWithText(ResourceUtils.getString(R.string.news_enshrine_emptr));
            } else {
                stateLayout.showContent();
            }
        }
    }

    /**
     * Does not clear newsList itself; showNewsList replaces its contents when the response
     * arrives.
     */
    public void refreshData() {
        pageNum = 1;
        loadData();
    }

    /**
     * 处理数据刷新逻辑
     *
     * @param object 资讯列表数据
     */
    @Override
    public void onResult(Object object) {
        if (pageNum == 1) {
            newsList.clear();
        }
        // This cast local shadows the newsList field, which showNewsList then fills.
        List<HomeNewsItemBean.DataBean> newsList = (List<HomeNewsItemBean.DataBean>) object;
        // After the first response pageNum becomes 2, so a later loadData asks for page 2 until
        // refreshData resets it.
        pageNum++;
        showNewsList(newsList);
    }

    private void showNewsList(List<HomeNewsItemBean.DataBean> datas) {
        // datas is dereferenced directly, so the result object must be a non-null list.
        if (datas.size() == 0) {
            // The view field is checked because unbind sets it to null and a response may still
            // arrive afterwards.
            if (srlMyEnshrine != null) {
                srlMyEnshrine.finishLoadMoreWithNoMoreData();
            }
        }
        // The list is replaced, not appended: a response of 5 rows after one of 8 leaves 5 rows
        // shown.
        newsList.clear();
        newsList.addAll(datas);
        //数据为空显示空白
        if (newsList.size() == 0) {
            //显示暂无数据图
            stateLayout.showEmptyWithText(ResourceUtils.getString(R.string.news_enshrine_emptr));
        } else {
            stateLayout.showContent();
        }
        if (newsAdapter != null) {
            // notifyDataSetChanged follows setItems so that every row is rebound.
            newsAdapter.setItems(newsList);
            newsAdapter.notifyDataSetChanged();
        }
    }

    // 根据滑动状态切换图片请求
    private void initScrollListener() {
        // Glide.with(this fragment) scopes the requests to this fragment, so pausing affects only
        // its image loads.
        rvMyEnshrine.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // IDLE calls resumeRequests(), while DRAGGING and SETTLING call pauseRequests(). Any exception from either
                // call is printed and the scroll continues.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        try {
                            if (EnshrineNewsFragment.this != null) {
                                Glide.with(EnshrineNewsFragment.this).resumeRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        try {
                            if (EnshrineNewsFragment.this != null) {
                                Glide.with(EnshrineNewsFragment.this).pauseRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        try {
                            if (EnshrineNewsFragment.this != null) {
                                Glide.with(EnshrineNewsFragment.this).pauseRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onCancel() {
        stateLayout.showContent();
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onHide() {

    }

    @Override
    public void onError(Object object) {
        // 请求失败时结束加载状态
        if (newsList.isEmpty()) {
            // With nothing loaded yet, the empty text replaces the loading view; otherwise the
            // rows already shown stay.
            stateLayout.showEmptyWithText(ResourceUtils.getString(R.string.news_enshrine_emptr));
        } else {
            stateLayout.showContent();
        }
    }

    @Override
    public void onFinish() {

    }
}
