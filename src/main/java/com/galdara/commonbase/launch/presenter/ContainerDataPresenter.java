/*
 * Requests a module's page list over the network and passes the result to the container view on
 * the main thread. loadModuleElements sends the request on the IO scheduler. The observer turns a
 * failure into a null list and a success into the response's data field, so the view tells the two
 * apart by checking for null.
 */
package com.galdara.commonbase.launch.presenter;

import android.content.Context;

import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.element.ModuleElementListBean;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.launch.constant.ContainerDataConstant;

import app.net.error.ApiException;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

import java.util.List;

/**
 * Fetches the pages of a module (each with its element list) for the tab container.
 */
public class ContainerDataPresenter extends BasePresenter<ContainerDataConstant.View> implements ContainerDataConstant.Presenter {
    public ContainerDataPresenter(Context context, ContainerDataConstant.View view) {
        super(context, view);
    }

    /**
     * moduleInstanceId is sent as the list type; 0 asks for the module's own pages.
     */
    @Override
    public void loadModuleElements(int moduleId, int moduleInstanceId, String deviceId) {
        RetrofitClient.getInstance().createService()
                .getElementListByModule(deviceId, moduleId, moduleInstanceId)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<List<ModuleElementListBean>>>(context, this) {
                    @Override
                    public void onFailure(ApiException exception) {
                        // Skipped when the presenter holds no view, so a late answer reaches
                        // nothing.
                        if (view != null)
                            view.elementInfo(null);
                    }

                    @Override
                    public void onSuccess(ResponseBean<List<ModuleElementListBean>> bean) {
                        // bean.data is passed on unchanged. A successful response whose data field
                        // is null therefore looks to the view exactly like a failure.
                        if (view != null)
                            view.elementInfo(bean.data);
                    }
                });
    }
}
