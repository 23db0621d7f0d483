/*
 * Shows the user's paged list of collected discover posts and lets a row be removed from the
 * collection. loadData reads the stored latitude and longitude and asks CollectPresenter for page
 * pageNum. onResult then merges each page into discoverList and switches stateLayout between the
 * empty and content views. Pull-to-refresh is off, so further pages come only from the load-more
 * footer, and refreshData restarts from page 1. Deleting a row goes through the same presenter's
 * like call, and onLiked drops the row locally.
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
import com.galdara.commonbase.baselib.bean.discoverBean.DiscoverCollectBean;
import com.galdara.commonbase.baselib.utils.AppRouter;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.MmkvStore;
import com.galdara.commonbase.baselib.utils.ResourceUtils;
import com.galdara.commonbase.my.adapter.DiscoverCollectAdapter;

import com.galdara.commonbase.R;
import e.j.a.m.contract.CollectContract;
import app.account.presenter.CollectPresenter;
import app.holder.ErrorCodes;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class EnshrineDiscoverFragment extends BaseFragment implements CollectContract.View2 {

    @BindView(R.id.rv_discover_collect)
    RecyclerView rvDiscoverCollect;
    @BindView(R.id.srl_discover_collect)
    SmartRefreshLayout srlDiscoverCollect;

    /**
     * Next page to request; refreshData sets it to 1 and each onResult advances it by one, empty
     * pages included.
     */
    private int pageNum = 1;
    /**
     * Last values read from MmkvStore in loadData; onItemClick appends them to the web view URL.
     */
    private String latitude, longitude;
    private CollectPresenter discoverPresenter;
    private DiscoverCollectAdapter discoverAdapter;
    /**
     * Rows gathered across pages. onLiked removes from this list by adapter position, so its order
     * must match the adapter's rows.
     */
    private List<DiscoverCollectBean.DataBean> discoverList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.my_fragment_discover_collect;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        stateLayout.showLoading();
        initRecyclerView();
    }

    @Override
    public void initView() {
        initAdapterListener();
        initRefresh();
    }

    /**
     * initAdapterListener dereferences discoverAdapter without a null check, so this must run
     * before it.
     */
    private void initRecyclerView() {
        rvDiscoverCollect.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        discoverAdapter = new DiscoverCollectAdapter(getActivity());
        rvDiscoverCollect.setAdapter(discoverAdapter);
    }

    private void initAdapterListener() {
        discoverAdapter.setItemListener(new DiscoverCollectAdapter.ItemActionListener() {
            @Override
            public void onItemClick(View view, int position,String url) {
                // The coordinates are appended with "&", which assumes url already carries a query
                // string.
                AppRouter.getInstance().openWebView(url+"&latitude="+latitude+"&longitude="+longitude);
            }

            @Override
            public void onItemDelete(View view, int position, int id, int postType) {
                // The presenter is also created lazily here, so a delete works even before any
                // page was requested; it is passed to addPresenter just as in loadData.
                if (discoverPresenter == null) {
                    discoverPresenter = new CollectPresenter(getActivity(), EnshrineDiscoverFragment.this);
                    addPresenter(discoverPresenter);
                }
                discoverPresenter.like(position, id, postType);
            }
        });
    }

    private void initRefresh() {
        // 刷新控件配置
        srlDiscoverCollect.setEnableRefresh(false);
        srlDiscoverCollect.setEnableLoadMoreWhenContentNotFull(true);
        srlDiscoverCollect.setEnableScrollContentWhenLoaded(false);
        srlDiscoverCollect.setEnableAutoLoadMore(false);
        srlDiscoverCollect.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // finishLoadMore runs as soon as loadData returns, not from onResult.
                LogUtils.error("mPageNum" + pageNum);
                loadData();
                refreshLayout.finishLoadMore();
            }
        });
    }

    public void refreshData() {
        pageNum = 1;
        loadData();
    }

    @Override
    public void loadData() {
        if (discoverPresenter == null) {
            discoverPresenter = new CollectPresenter(getActivity(), this);
            addPresenter(discoverPresenter);
        }
        // Both values default to an empty string when nothing is stored, and the presenter
        // receives longitude before latitude.
        longitude = MmkvStore.getInstance(getActivity()).getString("longitude", "");
        latitude = MmkvStore.getInstance(getActivity()).getString("latitude", "");
        discoverPresenter.collect(pageNum, longitude, latitude);
    }

    @Override
    public void onResult(Object object) {
        // Example: a first response of 10 rows clears the list, sets pageNum to 2 and shows the 10
        // rows. A later empty response sets pageNum to 3, marks no more data and keeps the 10 rows
        // on screen.
        if (pageNum == 1) {
            discoverList.clear();
        }
        pageNum++;
        List<DiscoverCollectBean.DataBean> list = (List<DiscoverCollectBean.DataBean>) object;
        if (list == null || list.size() == 0) {
            // The view field is checked because unbind sets it to null and a response may still
            // arrive afterwards.
            if (srlDiscoverCollect != null) {
                srlDiscoverCollect.finishLoadMoreWithNoMoreData();
            }
        }
        if (list != null) {
            discoverList.addAll(list);
        }
        if (discoverList.size() == 0) {
            //显示暂无数据图
            stateLayout.showEmptyWithText(ResourceUtils.getString(R.string.discover_enshrine_emptr));
        } else {
            stateLayout.showContent();
            discoverAdapter.setItems(discoverList);
        }
    }

    @Override
    public void onLiked(int position, int pointsRemovePosition) {
        // The event carries pointsRemovePosition, not position, and is posted before the local
        // removal.
        EventBus.getDefault().post(new ErrorCodes(10024, pointsRemovePosition));
        if (discoverList != null) {
            discoverList.remove(position);
            discoverAdapter.notifyItemRemoved(position);
            // Rebinding from position to the end refreshes the rows after the removed one, whose
            // positions each dropped by one.
            discoverAdapter.notifyItemRangeChanged(position, discoverAdapter.getItemCount());
            if (discoverList.size() == 0) {
                //显示暂无数据图
                stateLayout.showEmptyWithText(ResourceUtils.getString(R.string.discover_enshrine_emptr));
            } else {
                stateLayout.showContent();
            }
        }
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
        // A failed request only leaves the loading view; discoverList keeps whatever rows it had.
        stateLayout.showContent();
    }

    @Override
    public void onFinish() {

    }
}
