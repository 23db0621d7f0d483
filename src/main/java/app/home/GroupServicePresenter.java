package app.home;

import android.content.Context;

import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.cityServiceBean.GroupServiceBean;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;

import app.contract.GroupServiceContract;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;
import app.net.error.ApiException;

import java.util.List;

/**
 * The base presenter gets a null view, and results go to groupServiceView instead.
 */
public class GroupServicePresenter extends BasePresenter implements GroupServiceContract.GroupServicePresenter {

    private GroupServiceContract.GroupServiceView groupServiceView = null;

    public GroupServicePresenter(Context context, GroupServiceContract.GroupServiceView groupServiceView) {
        super(context, null);
        this.groupServiceView = groupServiceView;
    }

    @Override
    public void updateGroupService(int type, boolean isLogin) {
        RetrofitClient.getInstance().createService().getGroupServices()
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<List<GroupServiceBean>>>(context, this) {
                    @Override
                    public void onFailure(ApiException error) {
                        if (null != groupServiceView)
                        groupServiceView.onError(error);
                    }

                    @Override
                    public void onSuccess(ResponseBean<List<GroupServiceBean>> data) {
                        // A null payload calls neither onShow nor onError, so the
                        // view stays in whatever state it was in. onShow runs before the
                        // list is shown.
                        if (data.data != null && groupServiceView != null) {
                            groupServiceView.onShow();
                            groupServiceView.showGroupServices(data.data);
                        }
                    }
                });
    }
}
