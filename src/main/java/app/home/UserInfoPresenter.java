/*
 * Refreshes the stored user's real-name details. It reads the locally stored user record and
 * requests the real-name info with that record's token. It then writes the returned name and ID
 * card back into the store and shows the updated record. Nothing happens without a stored user,
 * and failures leave both the store and the view unchanged.
 */
package app.home;

import android.content.Context;

import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.bean.userBean.UserRealInfoBean;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;

import app.contract.UserInfoContract;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;
import app.net.error.ApiException;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.UserInfoView> implements UserInfoContract.UserInfoPresenter {

    public UserInfoPresenter(Context context, UserInfoContract.UserInfoView view) {
        super(context, view);
    }

    @Override
    public void loadUserInfo() {
        // Without a stored user there is no token to send, so the request is skipped.
        UserInfoBean userInfoBean = UserInfoDaoHelper.queryUserInfo();
        if (userInfoBean == null) {
            return;
        }
        RetrofitClient.getInstance().createService().getUserRealInfo(userInfoBean.getToken())
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<UserRealInfoBean>>(context, this) {
                    @Override
                    public void onFailure(ApiException error) {

                    }

                    @Override
                    public void onSuccess(ResponseBean<UserRealInfoBean> data) {
                        if (data.data != null) {
                            // The record is read again after the response instead of reusing the
                            // earlier one, so the write starts from the current stored state. If
                            // the record is gone by then, nothing is written and the view receives
                            // null.
                            UserInfoBean userInfoBean = UserInfoDaoHelper.queryUserInfo();
                            if (userInfoBean != null) {
                                userInfoBean.setRealName(data.data.getName());
                                userInfoBean.setIdCard(data.data.getIdCard());
                                UserInfoDaoHelper.updateUserInfo(userInfoBean);
                            }
                            if (view != null) {
                                view.showUserInfo(userInfoBean);
                            }
                        }
                    }
                });
    }
}
