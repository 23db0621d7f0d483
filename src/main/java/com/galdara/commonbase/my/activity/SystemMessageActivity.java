/*
 * Shows a paged list of system messages in a vertical RecyclerView inside a SmartRefreshLayout,
 * driven by MessagePresenterImpl through the SettingContract.View2 callbacks. initLocation builds
 * the title bar, the status layout and the adapter. initData then adds the list listeners, so
 * initLocation must run first. pageIndex is shared state: loadData sends it, onResult advances it
 * and chooses between replacing and appending rows, and pull-to-refresh resets it. One presenter
 * is created lazily by whichever of loadData, an item tap or the title bar's right-text tap comes
 * first.
 */
package com.galdara.commonbase.my.activity;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.myBean.SystemMessageBean;
import com.galdara.commonbase.baselib.jpush.dispatch.JPushNavigator;
import com.galdara.commonbase.baselib.utils.MessageUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.galdara.commonbase.my.adapter.SystemMessageAdapter;

import com.galdara.commonbase.R;
import com.galdara.commonbase.R2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import e.j.a.m.contract.SettingContract;
import app.account.presenter.MessagePresenterImpl;

import java.util.List;

/**
 * 系统消息文件
 */
@Route(path = "/systemMessage/activity")

public class SystemMessageActivity extends BaseActivity implements SettingContract.View2, OnItemClickListener {

    @BindView(R2.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Null until the first request; each creation point also registers it with addPresenter.
     */
    private MessagePresenterImpl presenter;
    private SystemMessageAdapter messageAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_message;
    }

    /**
     * Next page to request: starts at 1, goes up by one in each onResult, and goes back to 1 on
     * pull-to-refresh.
     */
    private int pageIndex = 1;
    /**
     * 初始化试图信息
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvMessage.setLayoutManager(layoutManager);

        messageAdapter = new SystemMessageAdapter(R.layout.my_adapter_system_msg_item);
        rvMessage.setAdapter(messageAdapter);

    }

    /**
     * 数据初始化
     */

    @Override
    protected void initData() {
        // Only registers the right-text click handler; no data is requested at this point.
        requestMessages();
        initRefresh();
        //监听item点击事件
        messageAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MessageUtils.onEvent(SystemMessageActivity.this,getResources().getString(R.string.click_xiaoxi04));
        // getItem can return null for a position outside the data, and the tap is then ignored.
        SystemMessageBean.DataBean dataBean = messageAdapter.getItem(position);
        if (dataBean == null){
            return ;
        }
        // The row is changed and redrawn locally before the presenter call, so it updates whatever
        // that call returns.
        dataBean.setClickStatus("0");
        messageAdapter.notifyItemChanged(position);
        String jumpUrl = dataBean.getJumpUrl();
        String detailsType = dataBean.getDetailsType();
        // The message's detailsType and jumpUrl are handed to the shared JPushNavigator for
        // dispatch.
        JPushNavigator.getInstance().setParams("").handleDetailsType(detailsType,jumpUrl);

        //点击消息后更新当前消息为已读
        if (presenter == null) {
            presenter = new MessagePresenterImpl(this, this);
            addPresenter(presenter);
        }
        // A messageId that is null or not numeric makes parseInt throw NumberFormatException,
        // after the navigation above has already run.
        presenter.setNotifyType(Integer.parseInt(dataBean.getMessageId()));
    }

    @Override
    protected void loadData() {
        // Uses the same lazy creation as the tap handlers; the request passes pageIndex as its
        // argument.
        if (presenter == null) {
            presenter = new MessagePresenterImpl(this, this);
            addPresenter(presenter);
        }
        //请求数据
        presenter.setLanguage(pageIndex);
    }

    @Override
    public void onLoad() {
        // Replaces the loading state shown by initViews with the list content.
        stateLayoutManager.showContent();
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onCancel() {
        // The error view and the empty state (onHide) both replace the list through the inherited
        // stateLayoutManager.
        stateLayoutManager.showErrorView();
    }

    @Override
    public void onError(Object data) {

    }

    @Override
    public void onHide() {
        stateLayoutManager.showEmpty("暂无消息");
    }

    @Override
    public void onNotifyChanged(boolean isOpen) {

    }

    @Override
    protected void initLocation() {
        // initViews sets up the status layout and shows loading before initRecyclerView creates
        // the adapter.
        initViews();
        initRecyclerView();
    }

    @Override
    public void onResult(Object messages) {
        // Trace: first load sends 1 and pageIndex becomes 2, so 2 > 2 is false and setList
        // replaces the rows. Loading more sends 2, pageIndex becomes 3 and addData appends. A
        // refresh resets to 1, so the next result replaces the list again.
        pageIndex++;
        // Re-enables loading more after onFinish marked the end.
        smartRefreshLayout.setNoMoreData(false);
        // The cast is unchecked, so the presenter must pass a List of DataBean.
        List<SystemMessageBean.DataBean> dataList = (List<SystemMessageBean.DataBean>) messages;

        //设置数据
        if (pageIndex > 2) {
            messageAdapter.addData(dataList);
        } else {
            messageAdapter.setList(dataList);
        }
    }

    @Override
    public void onSoundChanged(boolean isOpen) {
        // Only true acts: notifications are cleared, a toast is shown, and every row hides its red
        // dot through one adapter flag before all rows are redrawn. False does nothing.
        if (isOpen) {
            //清除所有通知
            JPushInterface.clearAllNotifications(this);
            ToastTextUtils.showShortText("全部已读");
            //设置红点不显示
            messageAdapter.setHideRedDot(true);
            //刷新适配器
            messageAdapter.notifyDataSetChanged();

        }
    }


    @Override
    public void onFinish() {
        // Shows the no-more-data footer and stops loading more until the next onResult calls
        // setNoMoreData(false).
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * 全部已读
     */
    private void requestMessages() {
        // Tapping the right text creates the presenter if needed and calls reset.
        setRightClickListener(() -> {
            MessageUtils.onEvent(SystemMessageActivity.this,getResources().getString(R.string.click_xiaoxi05));
            if (presenter == null) {
                presenter = new MessagePresenterImpl(this, this);
                addPresenter(presenter);
            }
            presenter.reset();
        });
    }

    private void initViews() {
        setTitleBar(getString(R.string.system_message), true);
        setRightText(getString(R.string.all_read));
        // The status layout wraps the refresh layout, which lets onLoad, onCancel and onHide swap
        // its content.
        setupStatusLayoutManager(smartRefreshLayout);
        stateLayoutManager.showLoading();
    }

    private void initRefresh() {
//        下拉刷新
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 before loadData makes the next result replace the list.
            // finishRefresh(1000) closes the header after 1000 ms, whether or not a reply has
            // arrived.
            pageIndex = 1;
            loadData();
            smartRefreshLayout.finishRefresh(1000);
        });
        // With auto load disabled, and no loading when the content does not fill the screen, the
        // next page is requested only by an explicit pull.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableScrollContentWhenLoaded(false);
//上拉加载
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The Handler uses the current (main) looper. loadData runs after 1000 ms, and
            // finishLoadMore follows right after the request is sent, not after its result.
            new Handler().postDelayed(() -> {
                loadData();
                smartRefreshLayout.finishLoadMore();
            }, 1000);
        });
    }

}
