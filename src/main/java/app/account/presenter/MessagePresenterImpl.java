/*
 * Loads and updates system messages for a SettingContract.View2 kept in messageView. setLanguage
 * fetches one page of messages and merges it into the shared messages list through
 * applyMessagePage. setNotifyType and reset each send a single state change and report a
 * true/false outcome. Pages must be requested starting at 1 for the list to restart cleanly.
 */
package app.account.presenter;

import android.content.Context;

import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.myBean.SystemMessageBean;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;

import java.util.ArrayList;
import java.util.List;

import app.net.error.ApiException;
import e.j.a.m.contract.SettingContract;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

/**
 * The base class is given a null view, so every callback goes to messageView, which is held here.
 */
public class MessagePresenterImpl extends BasePresenter implements SettingContract.Presenter {
    /**
     * Holds every message loaded since the last page-1 request. The same list instance is passed
     * to onResult each time, so the view sees the whole accumulated list, not just the newest
     * page.
     */
    private List<SystemMessageBean.DataBean> messages = new ArrayList<>();
    private final SettingContract.View2 messageView;

    public MessagePresenterImpl(Context context, SettingContract.View2 view) {
        super(context, null);
        this.messageView = view;
    }

    @Override
    public void setNotifyType(int type) {
        // The view hears true on any onSuccess, whatever the response code; it hears false only
        // when onFailure runs.
        RetrofitClient.getInstance().createService()
                .updateMessageState(type)
                .compose(SchedulerTransformers.<ResponseBean>ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context, this) {

                    @Override
                    public void onFailure(ApiException e) {
                        if (messageView != null)
                            messageView.onNotifyChanged(false);
                    }

                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        if (messageView != null)
                            messageView.onNotifyChanged(true);
                    }
                });
    }

    @Override
    public void setLanguage(int page) {
        // Each page is requested with a fixed size of 10. The page number is captured by the
        // observer and passed on to applyMessagePage.
        RetrofitClient.getInstance().createService()
                .getSystemMessages(page, 10)
                .compose(SchedulerTransformers.<ResponseBean<List<SystemMessageBean.DataBean>>>ioToMain())
                .subscribe(new CachedObserver<ResponseBean<List<SystemMessageBean.DataBean>>>(context, this) {

                    @Override
                    public void onFailure(ApiException e) {
                        // A failed page load only calls onCancel; messages stays unchanged.
                        if (messageView != null)
                            messageView.onCancel();
                    }

                    @Override
                    public void onSuccess(ResponseBean<List<SystemMessageBean.DataBean>> response) {
                        // If data is null, the page is dropped with no callback at all.
                        List<SystemMessageBean.DataBean> data = response.data;
                        // applyMessagePage uses messageView without checking it, so this null guard
                        // has to stay.
                        if (data != null && messageView != null)
                            applyMessagePage(data, page);
                    }
                });
    }

    @Override
    public void reset() {
        // After readAllMessages, the outcome is reported through onSoundChanged: true on success
        // and false on failure.
        RetrofitClient.getInstance().createService()
                .readAllMessages()
                .compose(SchedulerTransformers.<ResponseBean>ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context, this) {

                    @Override
                    public void onFailure(ApiException e) {
                        if (messageView != null)
                            messageView.onSoundChanged(false);
                    }

                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        if (messageView != null)
                            messageView.onSoundChanged(true);
                    }
                });
    }

    /**
     * 配置某页消息列表
     *
     * @param data 当前页消息列表
     */
    private void applyMessagePage(List<SystemMessageBean.DataBean> data, int page) {
        // Page 1 starts a fresh load, so the earlier pages are dropped before this one is added.
        if (page == 1)
            messages.clear();
        int size = data.size();
        // For example, page 1 with 10 items clears the list, stores 10, and calls onResult then
        // onLoad. A later page with 0 items adds nothing and calls onFinish, but onLoad still
        // follows because 10 remain. Page 1 with 0 items clears the list, calls onFinish, then
        // onHide.
        if (size > 0) {
            messages.addAll(data);
            messageView.onResult(messages);
        } else {
            // 发送信息加载完成的消息
            messageView.onFinish();
        }
        // This check runs on the whole accumulated list, not the current page, which is why an
        // empty later page still keeps content shown.
        if (messages.size() > 0) {
            // 有信息显示
            messageView.onLoad();
        } else {
            //无信息显示
            messageView.onHide();
        }
    }
}
