/*
 * Binds a third-party channel to the current account and checks a channel, each with one network
 * request whose result reaches the view on the main thread. Both requests go through the shared
 * Retrofit client and the io-to-main scheduler transformer. Binding can also broadcast its outcome
 * on the EventBus, controlled by a flag fixed at construction. Checking calls the view only on
 * success.
 */
package app.user.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.contract.ForgetPasswordContract;
import app.holder.ErrorCodes;
import app.net.error.ApiException;
import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * Presenter for binding and checking third-party channels.
 */
public class ChannelBindPresenter extends BasePresenter<ForgetPasswordContract.ForgetPasswordView>
        implements ForgetPasswordContract.ForgetPasswordPresenter {

    /**
     * When true, submitReset posts an ErrorCodes event after both success and failure. The
     * two-argument constructor leaves it false, so no event is posted.
     */
    private boolean postBindEvent = false;

    public ChannelBindPresenter(Context context, ForgetPasswordContract.ForgetPasswordView view) {
        super(context, view);
    }

    public ChannelBindPresenter(Context context, ForgetPasswordContract.ForgetPasswordView view, boolean postBindEvent) {
        super(context, view);
        this.postBindEvent = postBindEvent;
    }

    @Override
    public void submitReset(String openId, String variableId, String user_id, LoadingDialog dialog) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // openId is sent unless it is null or empty, in which case variableId is sent in its
        // place; e.g. openId "" with variableId "v1" sends "v1".
        hashMap.put("openId", (TextUtils.isEmpty(openId)) ? variableId : openId);
        // The user_id argument travels as the channel code, and the success handler compares it
        // against a channel name.
        hashMap.put("channelCode", user_id);
        RetrofitClient.getInstance()
                .createService()
                .bindChannel(hashMap)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context, this) {

                    @Override
                    public void onSuccess(ResponseBean bean) {
                        // The dialog is dismissed on both outcomes, so a loader shown by the
                        // caller never outlives the request.
                        if (dialog != null) dialog.dismiss();
                        // For this one channel the cached user record gets "1" in that channel's
                        // id field and is written back through the DAO helper before the view is
                        // told.
                        if (user_id.equals("alipay")) {
                            UserInfoBean userInfoBean = UserInfoDaoHelper.queryUserInfo();
                            userInfoBean.setAliId("1");
                            UserInfoDaoHelper.updateUserInfo(userInfoBean);
                        }
                        if (view != null) {
                            view.onResetFail(user_id);
                        }
                        // Posted after the view callback. The event carries the same code on both
                        // outcomes, with true here and false in onFailure.
                        if (postBindEvent) {
                            EventBus.getDefault().post(new ErrorCodes(100051, true));
                        }

                    }

                    @Override
                    public void onFailure(ApiException error) {
                        if (dialog != null) dialog.dismiss();
                        if (postBindEvent) {
                            EventBus.getDefault().post(new ErrorCodes(100051, false));
                        }
                    }
                });
    }

    @Override
    public void checkResetPhone(String user_id) {
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("channelCode", user_id);
        RetrofitClient.getInstance()
                .createService()
                .checkChannel(map)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context, this) {

                    @Override
                    public void onSuccess(ResponseBean bean) {
                        if (view != null) {
                            view.onResetSuccess(user_id);
                        }
                    }

                    // Failures are silent: no dismissal is needed and the view gets no callback,
                    // so a screen waiting on onResetSuccess gets nothing.
                    @Override
                    public void onFailure(ApiException error) {
                    }
                });
    }
}
