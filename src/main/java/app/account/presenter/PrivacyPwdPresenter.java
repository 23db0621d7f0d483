/*
 * Sends privacy-password requests to four endpoints: setPrivacyPwd, checkPrivacyPwd,
 * updatePrivacyPwd and resetPrivacyPwd. Each request runs its input through SystemUtils.hashString
 * and posts a small map through RetrofitClient. The view inherited from the generic BasePresenter
 * hears the outcome. onPasswordUpdated follows success of the set, update and reset calls.
 * onPasswordResult, with a boolean, a code and a message, follows the check call and every failure
 * except the reset call's.
 */
package app.account.presenter;

import android.content.Context;

import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;
import com.galdara.commonbase.baselib.utils.SystemUtils;

import app.contract.PasswordContract;
import app.net.error.ApiException;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

public class PrivacyPwdPresenter extends BasePresenter<PasswordContract.PasswordView> implements PasswordContract.PasswordPresenter {


    public PrivacyPwdPresenter(Context context, PasswordContract.PasswordView view) {
        super(context, view);
    }

    @Override
    public void requestCode(String currency, LoadingDialog loadingDialog) {
        // Capacity 1 matches the single key put below.
        HashMap<String, Object> map = new HashMap<>(1);
        // If hashString throws NoSuchAlgorithmException, the stack trace is printed and the
        // request still goes out with this initial value.
        String s = "";
        try {
            s = SystemUtils.hashString(currency);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        map.put("newPrivacyPwd", s);
        // requestCode posts to setPrivacyPwd under the newPrivacyPwd key.
        RetrofitClient.getInstance().createService().setPrivacyPwd(map)
                .compose(SchedulerTransformers.ioToMain()).subscribe(new CachedObserver<ResponseBean>(context,this) {
            // A failure is reported as false through onPasswordResult; onPasswordUpdated fires only on success.
            @Override
            public void onFailure(ApiException error) {
                if (view != null)
                    view.onPasswordResult(false, error.code, error.message);
            }

            @Override
            public void onSuccess(ResponseBean response) {
                if (view != null)
                    view.onPasswordUpdated();
            }
        });
    }

    @Override
    public void checkAccount(String oldCurrency) {
        HashMap<String, Object> map = new HashMap<>(1);
        String s = "";
        try {
            s = SystemUtils.hashString(oldCurrency);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // The check request uses the privacyPwd key, unlike the other three methods.
        map.put("privacyPwd", s);
        RetrofitClient.getInstance().createService().checkPrivacyPwd(map)
                .compose(SchedulerTransformers.ioToMain()).subscribe(new CachedObserver<ResponseBean>(context,this) {
            @Override
            public void onFailure(ApiException error) {
                if (view != null)
                    view.onPasswordResult(false, error.code, error.message);
            }

            @Override
            public void onSuccess(ResponseBean response) {
                // A reply that arrives as a success is still judged by its code, and only 200
                // gives true. Example: code 400 leads to onPasswordResult(false, 400, msg).
                if (view != null)
                    view.onPasswordResult(response.code == 200, response.code, response.msg);
            }
        });
    }

    @Override
    public void resetPassword(String oldCurrency, String newCurrency, LoadingDialog loadingDialog) {
        HashMap<String, Object> map = new HashMap<>(2);
        String old = "";
        String news = "";
        // Both values share one try block. If the first hash throws, the second line is skipped
        // and both keep their initial values.
        try {
            old = SystemUtils.hashString(oldCurrency);
            news = SystemUtils.hashString(newCurrency);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        map.put("oldPrivacyPwd", old);
        map.put("newPrivacyPwd", news);
        // updatePrivacyPwd receives both the old and the new value in one map.
        RetrofitClient.getInstance().createService().updatePrivacyPwd(map)
                .compose(SchedulerTransformers.ioToMain()).subscribe(new CachedObserver<ResponseBean>(context,this) {
            @Override
            public void onFailure(ApiException error) {
                if (view != null)
                    view.onPasswordResult(false, error.code, error.message);
            }

            @Override
            public void onSuccess(ResponseBean response) {
                if (view != null)
                    view.onPasswordUpdated();
            }
        });
    }

    @Override
    public void verifyCode(String oldCurrency, LoadingDialog loadingDialog) {
        HashMap<String, Object> map = new HashMap<>(1);
        String s = "";
        try {
            s = SystemUtils.hashString(oldCurrency);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Same newPrivacyPwd key as requestCode, but posted to resetPrivacyPwd.
        map.put("newPrivacyPwd", s);
        RetrofitClient.getInstance().createService().resetPrivacyPwd(map)
                .compose(SchedulerTransformers.ioToMain()).subscribe(new CachedObserver<ResponseBean>(context,this) {
            // A failure is silent.
            @Override
            public void onFailure(ApiException error) {
            }

            @Override
            public void onSuccess(ResponseBean response) {
                // Same success callback as requestCode and resetPassword, so the view cannot tell
                // which call finished.
                if (view != null)
                    view.onPasswordUpdated();
            }
        });
    }
}
