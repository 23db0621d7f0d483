/*
 * Loads pages of articles and sends likes for the signed-in user, passing each server reply to the
 * ArticleContract.View2 given at construction. Both requests are built through RetrofitClient,
 * switched with SchedulerTransformers.ioToMain and answered through a CachedObserver bound to this
 * presenter. loadArticles reports a failure through onCancel and a non-null list through onResult.
 * likeArticle calls the view only on success, by passing the list position back.
 */
package app.account.presenter;

import android.content.Context;

import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.homeBean.HomeNewsItemBean;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;

import app.net.error.ApiException;
import e.j.a.m.contract.ArticleContract;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

import java.util.HashMap;
import java.util.List;

public class ArticlePresenter extends BasePresenter implements ArticleContract.Presenter {
    /**
     * Set once in the constructor, and every callback checks it for null before use.
     */
    private ArticleContract.View2 articleView;

    public ArticlePresenter(Context context, ArticleContract.View2 view) {
        // The base class gets a null view, so callbacks go through articleView rather than through
        // any inherited view.
        super(context, null);
        articleView = view;
    }

    @Override
    public void likeArticle(int categoryId, int articleId, int pos, String type) {
        // With no stored user, no request is sent and the view hears nothing.
        UserInfoBean userInfoBean = UserInfoDaoHelper.queryUserInfo();
        if (userInfoBean != null) {
            String userId = userInfoBean.getUserId();
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("categoryId", categoryId);
            map.put("articleId", articleId);
            map.put("tab", type);
            // The flag is the fixed string "0" on every call, whatever the caller passes.
            map.put("likeFlag", "0");
            RetrofitClient.getInstance().createService().likeArticle(map)
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(new CachedObserver<ResponseBean>(context, this) {

                        @Override
                        public void onFailure(ApiException error) {

                        }

                        @Override
                        public void onSuccess(ResponseBean response) {
                            if (articleView != null) {
                                // pos is the caller's list position, passed back unchanged so the
                                // view can update that row; the response body is not read.
                                articleView.onArticleLiked(pos);
                            }
                        }
                    });
        }
    }

    @Override
    public void loadArticles(String type, int page, int size) {
        RetrofitClient.getInstance().createService()
                .getNewsList(type, page, size)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<List<HomeNewsItemBean.DataBean>>>(context, this) {
                    @Override
                    public void onFailure(ApiException e) {
                        if (articleView != null) {
                            articleView.onCancel();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean<List<HomeNewsItemBean.DataBean>> listResponseBean) {
                        List<HomeNewsItemBean.DataBean> data = listResponseBean.data;
                        // An empty list still reaches onResult; only a null data field or a
                        // missing view skips the call.
                        if (data != null && articleView != null) {
                            articleView.onResult(data);
                        }
                    }
                });
    }
}
