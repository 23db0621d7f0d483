/*
 * Loads element data for a selected tab and passes it to the element view. The view must accept
 * null, because a failed request and an empty payload both reach it as null.
 */
package app.home;

import android.content.Context;

import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.element.ElementDataBean;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;

import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;
import app.net.error.ApiException;
import app.element.contract.ElementContract;

public class ElementPresenter extends BasePresenter<ElementContract.ElementView> implements ElementContract.ElementTabListener {

    public ElementPresenter(Context context, ElementContract.ElementView view) {
        super(context, view);
    }

    @Override
    public void onTabSelected(int tab) {
        // The tab value is sent unchanged to getElementData. Unlike the banner and home section
        // requests, no string is passed to CachedObserver here.
        RetrofitClient.getInstance().createService().getElementData(tab)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<ElementDataBean>>(context, this) {
                    @Override
                    public void onFailure(ApiException error) {
                        if (view  != null){
                            // A failure is reported as null data, the same value that a successful
                            // response with no payload produces.
                            view .showElementData(null);
                        }
                    }
                    @Override
                    public void onSuccess(ResponseBean<ElementDataBean> data) {
                        ElementDataBean headBean = data.data;
                        if (view  != null){
                            view .showElementData(headBean);
                        }
                    }
                });
    }
}
