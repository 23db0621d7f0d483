/*
 * Pages through circle messages, keeping a running list that the view renders. loadPage fetches
 * one page, and on success renderList either restarts the list for page 1 or appends to it. It
 * then tells the view whether this page added anything and whether the whole list has entries.
 * Failures call onCancel.
 */
package app.account.presenter;

import android.content.Context;

import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.myBean.CircleMessageBean;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;

import app.net.error.ApiException;
import e.j.a.m.contract.CircleMessageContract;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

import java.util.ArrayList;
import java.util.List;

public class CircleMessagePresenter extends BasePresenter implements CircleMessageContract.Presenter {
    private final CircleMessageContract.View2 circleMessageView;
    /**
     * Kept across loadPage calls and only cleared by page 1, so a later page that arrives before
     * page 1 is wiped when page 1 lands.
     */
    private List<CircleMessageBean.DataBean> circleMessages=new ArrayList<>();
    /**
     * The base view is null, so every callback goes through circleMessageView.
     */
    public CircleMessagePresenter(Context context, CircleMessageContract.View2 view) {
        super(context, null);
        this.circleMessageView=view;
    }

    @Override
    public void loadPage(int page, int num) {
        // Arguments go to getCircleMessageList as num, page and a fixed 10, which is not the order
        // of loadPage's parameters.
        RetrofitClient.getInstance().createService().getCircleMessageList(num,page,10)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<List<CircleMessageBean.DataBean>>>(context,this) {
                    @Override
                    public void onFailure(ApiException error) {
                        if (circleMessageView!=null){
                            circleMessageView.onCancel();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean<List<CircleMessageBean.DataBean>> circleMessageBeanResponseBean) {
                        List<CircleMessageBean.DataBean> data = circleMessageBeanResponseBean.data;
                        // A null data field ends the callback with no view call, so the list keeps
                        // its earlier contents.
                        if (data==null)return;
                        if (circleMessageView!=null){
                            renderList(data,page);
                        }
                    }
                });
    }

    // Page 1 replaces the cached list; later pages are appended.
    private void renderList(List<CircleMessageBean.DataBean> data,int page) {
        if (page == 1) {
            circleMessages.clear();
        }
        // Example: page 1 with 0 items clears the list, calls onFinish, then onHide because the
        // list is empty. Page 3 with 0 items after 20 cached entries calls onFinish, then onLoad.
        if (data.size() > 0) {
            circleMessages.addAll(data);
            // onResult receives the presenter's own list object, so later pages change what the
            // view already holds.
            circleMessageView.onResult(circleMessages);
        } else {
            circleMessageView.onFinish();
        }
        // Tested on the whole list, not on the latest page.
        if (circleMessages.size() >0) {
            circleMessageView.onLoad();
        } else {
            circleMessageView.onHide();
        }
    }

    @Override
    public void search(String keyword) {

    }

    @Override
    public void select(int currentPosition) {

    }
}
