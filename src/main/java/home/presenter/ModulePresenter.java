/*
 * Requests one page of module elements for a page id and forwards the list to the view, passing
 * null when the request fails. The service call takes pageId first, then page and size, which
 * differs from this method's parameter order. Replies are handled in CachedObserver callbacks, and
 * every view call is guarded by a null check.
 */
package home.presenter;

import android.content.Context;

import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.element.ModuleElementListBean;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;

import app.net.error.ApiException;
import home.contract.ModuleContract;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

import java.util.List;

public class ModulePresenter extends BasePresenter<ModuleContract.View2> implements ModuleContract.Presenter{
    public ModulePresenter(Context context, ModuleContract.View2 view) {
        super(context, view);
    }

    @Override
    public void loadModuleElements(int page, int size, String pageId) {
        RetrofitClient.getInstance().createService()
                .getModuleElements(pageId, page, size)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<List<ModuleElementListBean>>>(context, this) {
                    @Override
                    public void onFailure(ApiException exception) {
                        // A failure and a reply without data both reach the view as null, so
                        // showModuleElements must accept null for either case.
                        if (view != null)
                            view.showModuleElements(null);
                    }

                    @Override
                    public void onSuccess(ResponseBean<List<ModuleElementListBean>> bean) {
                        List<ModuleElementListBean> resultData = bean.data;
                        if (view != null)
                            view.showModuleElements(resultData);
                    }
                });
    }
}
