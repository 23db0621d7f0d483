/*
 * Fetches the collected-items list and sends likes for goods, reporting results to
 * CollectContract.View2. collect makes one request with the caller's type, sort and direction and
 * passes the data field straight to onResult, or calls onCancel on failure. like builds a request
 * map from the stored user id, or "0" when there is none, and on success calls onLiked with the
 * position and id it was given.
 */
package app.account.presenter;

import android.content.Context;

import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.discoverBean.DiscoverCollectBean;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;

import app.net.error.ApiException;
import e.j.a.m.contract.CollectContract;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

import java.util.HashMap;
import java.util.List;

public class CollectPresenter extends BasePresenter implements CollectContract.Presenter {
    private CollectContract.View2 collectView;

    public CollectPresenter(Context context, CollectContract.View2 view) {
        super(context, null);
        collectView = view;
    }

    @Override
    public void collect(int type, String sort, String direction) {
        // The second argument is a fixed 1000, whatever the caller passes.
        RetrofitClient.getInstance().createService().getCollectList(type, 1000, sort, direction)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<List<DiscoverCollectBean.DataBean>>>(context, this) {
                    @Override
                    public void onFailure(ApiException error) {
                        if (collectView != null) {
                            collectView.onCancel();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean<List<DiscoverCollectBean.DataBean>> list) {
                        // Only a null response is screened out; a null data field still reaches
                        // onResult as null.
                        if (list == null) {
                            return;
                        }
                        if (collectView != null) {
                            collectView.onResult(list.data);
                        }

                    }
                });
    }

    @Override
    public void like(int currentPosition, int categoryId, int articleId) {
        // Falls back to "0" when no user is stored or the stored user has no id, so the request is
        // sent either way.
        String userId = "0";
        // Each of these checks calls queryUserInfo again rather than keeping one result.
        if (UserInfoDaoHelper.queryUserInfo() != null && UserInfoDaoHelper.queryUserInfo().getUserId() != null) {
            userId = UserInfoDaoHelper.queryUserInfo().getUserId().toString();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("categoryId", categoryId);
        // The articleId parameter is sent under the goodsId key.
        map.put("goodsId", articleId);
        map.put("likeFlag", "0");
        RetrofitClient.getInstance().createService().likeGoods(map)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context, this) {

                    @Override
                    public void onFailure(ApiException error) {
                    }

                    @Override
                    public void onSuccess(ResponseBean response) {
                        // Passes the caller's position and id back; the response body is not read.
                        collectView.onLiked(currentPosition, articleId);
                    }
                });
    }
}
