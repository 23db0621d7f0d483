/*
 * Loads one page of messages and passes it to the view held by the generic BasePresenter. It uses
 * the inherited view field, not a separate field as the presenters that pass null to the base
 * class do. On success showMessages gets the data with true; on failure it gets null with false.
 */
package app.account.presenter;

import android.content.Context;

import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.myBean.MessageBean;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;

import app.net.error.ApiException;
import e.j.a.m.contract.MessageContract;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

import java.util.List;

public class MessagePresenter extends BasePresenter<MessageContract.View2> implements MessageContract.Presenter {

    public MessagePresenter(Context context, MessageContract.View2 view) {
        super(context, view);
    }

    @Override
    public void loadMessages(int page, int type) {
        // Only page is sent, with a fixed page size of 10; the type argument does not reach the
        // request.
        RetrofitClient.getInstance().createService().getMessageList(page, 10)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<List<MessageBean.DataBean>>>(context, this) {
                    @Override
                    public void onFailure(ApiException e) {
                        if (view != null) {
                            view.showMessages(null, false);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean<List<MessageBean.DataBean>> listResponseBean) {
                        // data may be null and is passed on as it is; the true flag still marks
                        // the call as a success.
                        List<MessageBean.DataBean> list = listResponseBean.data;
                        if (view != null) {
                            view.showMessages(list, true);
                        }
                    }
                });
    }
}
