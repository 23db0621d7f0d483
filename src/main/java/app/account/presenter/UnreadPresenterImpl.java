/*
 * Asks the server whether unread system messages exist and passes the answer as a boolean to a
 * ToggleContract.View2. The base class gets a null view, so onLogout sends its result through the
 * unreadView field held here. The single request result is reported through onSwitched.
 */
package app.account.presenter;

import android.content.Context;

import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.HasUnreadMessageBean;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;

import app.net.error.ApiException;
import e.j.a.m.contract.ToggleContract;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

/**
 * 功能描述: 系统消息管理
 */
public class UnreadPresenterImpl extends BasePresenter implements ToggleContract.Presenter {
    /**
     * The only route to the view; callbacks check it for null because the constructor stores
     * whatever it is given.
     */
    private final ToggleContract.View2 unreadView;

    public UnreadPresenterImpl(Context context, ToggleContract.View2 view) {
        super(context, null);
        this.unreadView = view;
    }


    @Override
    public void onLogout() {
        RetrofitClient.getInstance().createService()
                .hasUnreadMessage()
                .compose(SchedulerTransformers.<ResponseBean<HasUnreadMessageBean>>ioToMain())
                .subscribe(new CachedObserver<ResponseBean<HasUnreadMessageBean>>(context, this) {
                    // Failures are ignored, so the view's previous state stays as it was.
                    @Override
                    public void onFailure(ApiException e) {
                    }

                    @Override
                    public void onSuccess(ResponseBean<HasUnreadMessageBean> response) {
                        HasUnreadMessageBean data = response.data;
                        if (unreadView != null && data != null) {
                            // Only a value of exactly 1 passes true. Any other value, such as 0 or
                            // 2, passes false, and a null data sends nothing.
                            unreadView.onSwitched(data.hasNoReadMessage == 1);
                        }
                    }
                });
    }
}
