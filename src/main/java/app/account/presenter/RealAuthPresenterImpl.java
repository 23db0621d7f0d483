/*
 * Wraps five real-name authentication requests, each sent once through the shared RetrofitClient
 * service. Results go to the PrivacyPwdContract.View2 that BasePresenter holds as view. Four of
 * the methods take a LoadingDialog they only dismiss, leaving it to the caller to show it.
 * dismissDialog is the exception: it shows the dialog itself before its request. The methods share
 * no state between calls.
 */
package app.account.presenter;

import android.content.Context;

import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.myBean.RealAuthenticationBean;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;
import com.galdara.commonbase.baselib.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import app.net.error.ApiException;
import e.j.a.m.contract.PrivacyPwdContract;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

public class RealAuthPresenterImpl extends BasePresenter<PrivacyPwdContract.View2> implements PrivacyPwdContract.Presenter {
    public RealAuthPresenterImpl(Context context, PrivacyPwdContract.View2 view) {
        super(context, view);
    }

    @Override
    public void verifyIdentity(String submitName, String password, LoadingDialog closeInterface) {
        // The first argument is sent under idCard and the second under name, both passed through
        // StringUtils.removeSpaces. Capacity 2 matches the two keys.
        Map<String, Object> map = new HashMap<>(2);
        map.put("idCard", StringUtils.removeSpaces(submitName));
        map.put("name", StringUtils.removeSpaces(password));
        RetrofitClient.getInstance().createService()
                .verifyRealName(map)
                .compose(SchedulerTransformers.<ResponseBean>ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context, this) {

                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        // The dialog closes before the view is told, and onPrivacyPwdSet fires
                        // whatever code the response carries.
                        if (closeInterface != null)
                            closeInterface.dismiss();
                        if (view != null)
                            view.onPrivacyPwdSet();
                    }

                    // On failure the dialog closes, but the view gets no callback.
                    @Override
                    public void onFailure(ApiException e) {
                        if (closeInterface != null)
                            closeInterface.dismiss();
                    }
                });
    }


    @Override
    public void sendCode(String mobile, String register, LoadingDialog closeInterface) {
        Map<String, Object> map = new HashMap<>();
        // This uses the same two keys as verifyIdentity, but the values are sent as given, with no
        // StringUtils.removeSpaces step.
        map.put("idCard", mobile);
        map.put("name", register);
        RetrofitClient.getInstance().createService()
                .submitRealAuth(map)
                .compose(SchedulerTransformers.<ResponseBean>ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context, this) {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        if (closeInterface != null)
                            closeInterface.dismiss();
                        if (view != null) {
                            // true here only means onSuccess ran; code 200 and other codes both
                            // arrive as true. The server's code and msg are passed along so the
                            // view can tell them apart.
                            view.onAuthResult(true, bean.code, bean.msg);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // On failure, the ApiException's code and message take the place of the
                        // response fields. The view is told before the dialog closes, the reverse
                        // of the success order.
                        if (view != null)
                            view.onAuthResult(false, e.code, e.message);
                        if (closeInterface != null)
                            closeInterface.dismiss();
                    }
                });
    }

    @Override
    public void release() {
        RetrofitClient.getInstance().createService()
                .getRealAuthentication()
                .compose(SchedulerTransformers.<ResponseBean<RealAuthenticationBean>>ioToMain())
                .subscribe(new CachedObserver<ResponseBean<RealAuthenticationBean>>(context, this) {

                    @Override
                    public void onSuccess(ResponseBean<RealAuthenticationBean> responseBean) {
                        // A null data leaves the view untouched, and so does a failure, since
                        // onFailure is empty.
                        RealAuthenticationBean data = responseBean.data;
                        if (data != null && view != null) {
                            view.showAuth(data);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });
    }

    @Override
    public void changePayPwd(String phone, String code, LoadingDialog loadingDialog) {
        Map<String, Object> map = new HashMap<>();
        // The first argument goes under idCard and the second under name, both unmodified.
        map.put("idCard", phone);
        map.put("name", code);
        RetrofitClient.getInstance().createService()
                .checkRealAuth(map)
                .compose(SchedulerTransformers.<ResponseBean>ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context, this) {

                    @Override
                    public void onFailure(ApiException e) {
                        if (view != null) {
                            // false is reported only from onFailure. Any response that reaches
                            // onSuccess reports true, whatever its code.
                            view.setAuthStatus(false);
                        }
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                        if (view != null)
                            view.setAuthStatus(true);
                    }
                });
    }

    @Override
    public void dismissDialog(LoadingDialog loadingDialog) {
        // The dialog is shown before the request is sent, so both result branches dismiss it
        // before notifying the view.
        if (loadingDialog != null)
            loadingDialog.show();
        RetrofitClient.getInstance().createService()
                .requestRealAuth()
                .compose(SchedulerTransformers.<ResponseBean<String>>ioToMain())
                .subscribe(new CachedObserver<ResponseBean<String>>(context, this) {

                    @Override
                    public void onFailure(ApiException e) {
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                        if (view != null) {
                            view.onAuthSubmitted(false, e.code, e.message);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean<String> response) {
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                        // Unlike sendCode, success here is decided by the code. For example, code
                        // 200 gives true, while code 401 gives false along with the server's msg.
                        boolean isSuccess = response.code == 200;
                        if (view != null) {
                            view.onAuthSubmitted(isSuccess, response.code, response.msg);
                        }
                    }
                });

    }
}
