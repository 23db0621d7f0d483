/*
 * Lists like and attention messages page by page in a pull-to-refresh RecyclerView, with a
 * title-bar action that marks everything read. initLocation must build the title bar, status
 * layout and adapter before initData attaches listeners to them. Each load asks
 * CircleMessagePresenter for the current page, and onResult advances the counter and either
 * replaces or extends the list. Tapping a row navigates through JPushNavigator and sends its id to
 * a SettingPresenter that is created on first use and shared with the all-read button.
 */
package com.galdara.commonbase.my.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.galdara.commonbase.R;
import com.galdara.commonbase.R2;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.myBean.CircleMessageBean;
import com.galdara.commonbase.baselib.jpush.dispatch.JPushNavigator;
import com.galdara.commonbase.baselib.utils.MessageUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import app.contract.SettingContract;
import app.ui.listener.LoadMoreListener;
import app.user.presenter.SettingPresenter;
import e.j.a.m.contract.CircleMessageContract;
import app.account.presenter.CircleMessagePresenter;
import com.galdara.commonbase.my.adapter.CircleMessageAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.List;

/**
 * Reached through this route path; the activity also serves as the view for both presenters and as
 * the adapter's click listener.
 */
@Route(path = "/likeMessage/activity")
public class LikeAttentionMsgActivity extends BaseActivity
        implements
        CircleMessageContract.View2,
        OnItemClickListener,
        OnItemChildClickListener,
        SettingContract.SettingView {

    @BindView(R2.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;


    private CircleMessageAdapter messageAdapter;
    private CircleMessagePresenter presenter;
    /**
     * Built lazily by a row tap or the all-read button, whichever runs first, and registered with
     * addPresenter only once.
     */
    private SettingPresenter readHelper;

    /**
     * Next 1-based page; refresh resets it to 1 and onResult advances it before deciding whether
     * to replace or append.
     */
    private int pageIndex = 1;
    /**
     * Seven items per page; the all-read button also sends this value to updateSetting.
     */
    private int pageSize = 7;

    /**
     * Uses messageAdapter built by initRecyclerView during initLocation; running this earlier
     * would throw NullPointerException.
     */
    @Override
    protected void initData() {
        initRightButton();
        initRefreshLayout();
        messageAdapter.setOnItemClickListener(this);
        messageAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CircleMessageBean.DataBean dataBean = messageAdapter.getItem(position);
        if (dataBean == null) {
            return;
        }
        String userId = dataBean.getSendUser();
        if (TextUtils.isEmpty(userId)) {
            ToastTextUtils.showShortText(getString(R.string.no_this_user));
            return;
        }
        JPushNavigator.getInstance().setParams("").handleDetailsType("0x11", userId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MessageUtils.reportEvent(this, getResources().getString(R.string.click_xiaoxi08));
        CircleMessageBean.DataBean dataBean = messageAdapter.getItem(position);
        if (dataBean == null) {
            return;
        }
        dataBean.setPushStatus("1");
        messageAdapter.notifyItemChanged(position);
        String jumpUrl = dataBean.getJumpUrl();
        String detailsType = dataBean.getDetailsType();
        JPushNavigator.getInstance().setParams("").handleDetailsType(detailsType, jumpUrl);
        // Navigation has already happened; an empty id only skips the readHelper call.
        if (TextUtils.isEmpty(dataBean.getId())) {
            return;
        }
        if (readHelper == null) {
            readHelper = new SettingPresenter(this, this);
            addPresenter(readHelper);
        }
        readHelper.logout(dataBean.getId());
    }


    @Override
    public void onSwitchChanged(boolean isOpen) {
        if (isOpen) {
            JPushInterface.clearAllNotifications(this); //清除所有通知栏通知
            ToastTextUtils.showShortText("全部已读");
            messageAdapter.setShowRedDot(false);
            messageAdapter.notifyDataSetChanged();
        }
    }


    private void initRecyclerView() {
        rvMessage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        messageAdapter = new CircleMessageAdapter(R.layout.my_adapter_comment_like_msg_item);
        // Required for onItemChildClick to receive avatar taps.
        messageAdapter.addChildClickViewIds(R.id.iv_user_image);
        rvMessage.setAdapter(messageAdapter);
    }

    private void initTitleBar() {
        setTitleBar(getString(R.string.like_attention_message), true);
        setRightText(getString(R.string.all_read));
        // Wraps the refresh layout in the status manager, which stays on loading until onLoad,
        // onCancel or onHide changes it.
        setupStatusLayoutManager(smartRefreshLayout);
        stateLayoutManager.showLoading();
    }

    private void initRefreshLayout() {
        //刷新
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to page 1 lets onResult recognise a fresh first page and replace the list.
            pageIndex = 1;
            loadData();
            // Closes the refresh animation after 1000 ms regardless of the response.
            smartRefreshLayout.finishRefresh(1000);
        });
        // With the following three settings, load more runs only on an explicit pull-up, not for a
        // short list or automatically at the end.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableScrollContentWhenLoaded(false);
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Delays the next-page request by 1000 ms, then closes the footer straight away
                // rather than after the data arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        smartRefreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });
    }

    /**
     * 全部已读
     */
    private void initRightButton() {
        // The right title-bar text works as the all-read button, and onLoadMore is its click
        // callback.
        setRightClickListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                MessageUtils.reportEvent(LikeAttentionMsgActivity.this, getResources().getString(R.string.click_xiaoxi09));
                if (readHelper == null) {
                    readHelper = new SettingPresenter(LikeAttentionMsgActivity.this, LikeAttentionMsgActivity.this);
                    addPresenter(readHelper);
                }
                // Sends pageSize, here 7, to updateSetting.
                readHelper.updateSetting(pageSize);
            }
        });
    }

    @Override
    protected void loadData() {
        if (presenter == null) {
            presenter = new CircleMessagePresenter(this, this);
            addPresenter(presenter);
        }
        presenter.loadPage(pageIndex, pageSize);
    }

    @Override
    protected void initLocation() {
        initTitleBar();
        initRecyclerView();
    }

    @Override
    public void onResult(Object result) {
        pageIndex = pageIndex + 1;
        List<CircleMessageBean.DataBean> dataBeans = (List<CircleMessageBean.DataBean>) result;
        if (pageIndex == 2) {
            messageAdapter.setList(dataBeans);
        } else {
            messageAdapter.addData(dataBeans);
        }
    }

    @Override
    public void onError(Object error) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_message;
    }

    @Override
    public void onFinish() {
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onLoad() {
        stateLayoutManager.showContent();
    }

    @Override
    public void onHide() {
        stateLayoutManager.showEmpty("暂无消息");
    }

    @Override
    public void onCancel() {
        stateLayoutManager.showContent();
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideEmptyView() {

    }

    @Override
    public void onShow() {

    }
}
