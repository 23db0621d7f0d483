/*
 * Fetches unread-message data each time loadUnread is called and hands it to
 * MessageUnReadContract.View2. The class does not implement the contract's Presenter interface, so
 * callers call loadUnread directly. A failure passes the ApiException to onError. A success passes
 * the data object only when it is non-null.
 */
package app.account.presenter;

import android.content.Context;

import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.MessageUnReadBean;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;

import app.net.error.ApiException;
import e.j.a.m.contract.MessageUnReadContract;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

public class MessageUnReadPresenter  extends BasePresenter{


    private  MessageUnReadContract.View2 unreadView;

    public MessageUnReadPresenter(Context context, MessageUnReadContract.View2 view) {
        // The base class gets a null view, so every callback goes through unreadView.
        super(context, null);
        this.unreadView=view;
    }


    public void loadUnread(){
        RetrofitClient.getInstance().createService()
                .getUnreadMessage()
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<MessageUnReadBean.DataBean>>(context,this) {
                    @Override
                    public void onFailure(ApiException error) {
                        if (unreadView!=null){
                            unreadView.onError(error);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean<MessageUnReadBean.DataBean> messageUnReadBeanResponseBean) {
                        MessageUnReadBean.DataBean data = messageUnReadBeanResponseBean.data;
                        // A null data field stops the callback without telling the view, so
                        // neither onResult nor onError runs.
                        if (data==null)return;
                        if (unreadView!=null){
                            unreadView.onResult(data);
                        }
                    }
                });
    }
}
