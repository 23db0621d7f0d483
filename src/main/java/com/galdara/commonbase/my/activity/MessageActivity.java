package com.galdara.commonbase.my.activity;

import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.myBean.MessageBean;
import com.galdara.commonbase.baselib.dialog.CustomMessageDialog;
import com.galdara.commonbase.baselib.utils.AppRouter;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.NotificationUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.galdara.commonbase.my.adapter.MessageAdapter;

import com.galdara.commonbase.R;
import com.galdara.commonbase.R2;
import app.contract.SettingContract;
import app.ui.listener.LoadMoreListener;
import app.user.presenter.SettingPresenter;
import e.j.a.m.contract.MessageContract;
import app.account.presenter.MessagePresenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */
@Route(path = "/jpushs/messageActivity")

public class MessageActivity extends BaseActivity implements SettingContract.SettingView, MessageContract.View2 {

    private int pageNum = 1;
    private MessagePresenter messagePresenter;
    @BindView(R2.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private MessageAdapter adapter;

    private List<MessageBean.DataBean> messages = new ArrayList<>();
    private SettingPresenter pushPresenter;

    private void setupItemClick() {
        adapter.setOnSkipClickListener((jumpUrl, skipType) -> {
            LogUtils.error("条目点击 jumpUrl = " + jumpUrl + " ；skipType = " + skipType);
            switch (skipType) {
                case "10":
                    //打开话题详情
                    navigateTo(jumpUrl, "/circle/TopicDetail", "topicID");
                    break;
                case "12":
                    // 打开web页
                    AppRouter.getInstance().openWebView(jumpUrl);
                    break;
                case "13":
                    //打开圈子详情
                    navigateTo(jumpUrl, "/circle/circleDetail", "circleID");
                    break;
                case "14":
                    // 打开web页
                    AppRouter.getInstance().openWebView(jumpUrl);
                    break;
                case "15":
                    // 打开web页
                    AppRouter.getInstance().openWebView(jumpUrl);
                    break;
            }
        });
    }

    /**
     * @param jumpUrl 跳转地址
     * @param path    完整路由
     * @param key     路由携带参数的key
     */
    private void navigateTo(String jumpUrl, String path, String key) {
        ARouter.getInstance().build(path).withString(key, jumpUrl).navigation();
    }

    private void showNotificationDialog() {
        final CustomMessageDialog dialog = new CustomMessageDialog(this, getString(R.string.setting_notification), getString(R.string.setting_notification_confirm), getString(R.string.setting_notification_cancel));
        dialog.show();
        dialog.setConfirmListener(new CustomMessageDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                NotificationUtils.openNotificationSettings(MessageActivity.this);
            }
        });
    }

    /**
     * @category: 刷新
     */
    private void setupRefresh() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                loadData();
                smartRefreshLayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        smartRefreshLayout.setEnableScrollContentWhenLoaded(false);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        LogUtils.error("mPageNum" + pageNum);
                        pageNum++;
                        loadData();
                        refreshLayout.finishLoadMore();
                    }

                }, 1000);
            }
        });
    }

    private void setupUserClick() {
        adapter.setOnUserClickListener(oderId -> {
            if (TextUtils.isEmpty(oderId)) {
                //提示没有改用户
                ToastTextUtils.showShortText(getString(R.string.no_this_user));
                return;
            }
            // 打开TA的主页
            ARouter.getInstance().build("/circle/personalHomepager").withString("userId", oderId).navigation();
        });
    }

    private void initPushData() {
        setRightClickListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (pushPresenter == null) {
                    pushPresenter = new SettingPresenter(MessageActivity.this, MessageActivity.this);
                    addPresenter(pushPresenter);
                }
                pushPresenter.updateSetting(0);
            }
        });
    }

    private void markMessageRead(String pushId, MessageBean.DataBean dataBean, int position) {
        dataBean.setPushStatus("1");
        adapter.notifyItemChanged(position);
        if (pushPresenter == null) {
            pushPresenter = new SettingPresenter(this, this);
            addPresenter(pushPresenter);
        }
        // 将消息设为已读状态
        pushPresenter.logout(pushId);
    }

    private void setupItemActions() {

        adapter.setOnItemClickListener((jumpUrl, skipType, pushId, dataBean, position) -> {
            LogUtils.error("查看详情点击jumpUrl = " + jumpUrl + " ；skipType = " + skipType);
            switch (skipType) {
                case "1":
                    //打开话题详情
                    navigateTo(jumpUrl, "/circle/TopicDetail", "topicID");
                    markMessageRead(pushId, dataBean, position);
                    break;
                case "2":
                    //打开回复详情
                    navigateTo(jumpUrl, "/circle/replyDetail", "commentID");
                    markMessageRead(pushId, dataBean, position);
                    break;
                case "3":
                    //打开回复详情
                    navigateTo(jumpUrl, "/circle/replyDetail", "commentID");
                    markMessageRead(pushId, dataBean, position);
                    break;
                case "4":
                    //打开话题详情
                    navigateTo(jumpUrl, "/circle/TopicDetail", "topicID");
                    markMessageRead(pushId, dataBean, position);
                    break;
                case "5":
                    //打开回复详情
                    navigateTo(jumpUrl, "/circle/replyDetail", "commentID");
                    markMessageRead(pushId, dataBean, position);
                    break;
            }
        });

    }


    @Override
    protected void initData() {
        initPushData();
        setupRefresh();
        setupUserClick();
        setupItemActions();
        setupItemClick();
    }

    @Override
    protected void initLocation() {

        setTitleBar("消息", true);
        setRightText("全部已读");
        setupStatusLayoutManager(smartRefreshLayout);
        if (!NotificationUtils.isNotificationEnabled(this)) {
            showNotificationDialog();
        }
        stateLayoutManager.showLoading();
        rvMessage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new MessageAdapter();
        rvMessage.setAdapter(adapter);

    }

    @Override
    public void showMessages(List<MessageBean.DataBean> dataBean, boolean isSuccess) {
        if (isSuccess) {
            if (pageNum == 1) {
                // 如果是第一页，清除其它数据
                messages.clear();
            }
            messages.addAll(dataBean);
            adapter.setItems(messages);

            if (messages.size() > 0) {
                stateLayoutManager.showContent();
            } else {
                stateLayoutManager.showEmptyView();
            }

            if (dataBean.size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            stateLayoutManager.showErrorView();
        }
    }

    @Override
    protected void loadData() {
        if (messagePresenter == null) {
            messagePresenter = new MessagePresenter(this, this);
            addPresenter(messagePresenter);
        }
        messagePresenter.loadMessages(pageNum, 10);
    }

    @Override
    public void onSwitchChanged(boolean isEnable) {
        if (isEnable) {
            // 清除所有通知
            JPushInterface.clearAllNotifications(this);
            // 全部已读
            ToastTextUtils.showShortText("全部已读");
            if (adapter != null) {
                adapter.setRedDotEnabled(false);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_message;
    }
}
