/*
 * Drives the phone and SMS-code flows for sign-up and sign-in. Most methods build a small
 * parameter map, call one endpoint of the service from RetrofitClient, and turn the response into
 * one callback on the SmsView. Methods that take a LoadingDialog show it before the request and
 * dismiss it on both outcomes. Most failures end in view.onCountdownEnd, while the success
 * callback differs per endpoint. The presenter holds no request state of its own, so each call
 * stands alone.
 */
package app.home;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import app.contract.SmsContract;
import app.net.error.ApiException;
import net.jalvovia.BaseObserver;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.bean.userBean.LoginBean;
import com.galdara.commonbase.baselib.bean.userBean.LoginResponseBean;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;
import com.galdara.commonbase.baselib.utils.ScreenUtils;
import com.galdara.commonbase.baselib.utils.SystemUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<SmsContract.SmsView> implements SmsContract.SmsPresenter {
    public LoginPresenter(Context context, SmsContract.SmsView view) {
        super(context, view);
    }

    /**
     * Posts the phone and code to checkVerification with the code under "verification" and type
     * fixed at 1. Success echoes the submitted code back through view.onCodeSent.
     */
    @Override
    public void sendSmsCode(String phone,String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verification",code);
        params.put("type",1);
        RetrofitClient.getInstance()
                .createService()
                .checkVerification(params)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<String>>(context, this) {

                    @Override
                    public void onSuccess(ResponseBean<String> data) {
                        if (view != null) view.onCodeSent(code);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        if (view != null) view.onCountdownEnd();
                    }
                });
    }

    /**
     * Takes no parameters and calls startCountdown. Success dismisses the dialog and calls
     * view.onCountdownStart. Failure only dismisses the dialog, so the view gets no callback.
     */
    @Override
    public void cancel(LoadingDialog dialog) {
        if (dialog != null) dialog.show();
        RetrofitClient.getInstance()
                .createService()
                .startCountdown()
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<String>>(context, this) {

                    @Override
                    public void onSuccess(ResponseBean<String> data) {
                        if (dialog != null) dialog.dismiss();
                        if (view != null) view.onCountdownStart();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        if (dialog != null) dialog.dismiss();
                    }
                });
    }

    /**
     * Unlike sendSmsCode, the code goes under the key "value". Success reports
     * onCodeSendState(true), while validateCode reports false, which lets the view tell which
     * check passed.
     */
    @Override
    public void checkSmsCode(String phone, String code) {
        Map<String,Object> param = new HashMap<>(2);
        param.put("phone",phone);
        param.put("value",code);
        RetrofitClient.getInstance().createService().checkSmsCode(param)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context,this) {
                    @Override
                    public void onSuccess(ResponseBean data) {
                        if (view != null) view.onCodeSendState(true);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        if (view != null) view.onCountdownEnd();
                    }
                });
    }

    /**
     * Asks sendSms to send a code of the caller's type to the phone. The Boolean payload in the
     * response is never read: any non-null response bean triggers onSmsCodeResult(null).
     */
    @Override
    public void sendSmsWithType(String phone , int type ,LoadingDialog dialog) {

        if (dialog != null)dialog.show();
        Map<String, Object> param = new HashMap<>(2);
        param.put("phone", phone);
        param.put("type", type);
        RetrofitClient.getInstance().createService().sendSms(param)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<Boolean>>(context,this) {
                    @Override
                    public void onSuccess(ResponseBean<Boolean> data) {
                        if (dialog != null)dialog.dismiss();
                        if (data != null && view != null) view.onSmsCodeResult(null);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        if (dialog != null)dialog.dismiss();
                    }
                });
    }

    /**
     * Uses type 1, as sendSmsCode does. Any successful response, whatever its body, gives
     * onSmsCodeResult(null), the same callback as sendSmsWithType, and onFailure here does
     * nothing.
     */
    @Override
    public void checkPhoneRegistered(String phone) {
        Map<String, Object> param = new HashMap<>();
        param.put("phone", phone);
        param.put("type", 1);
        RetrofitClient.getInstance().createService().checkPhoneRegistered(param)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context,this) {
                    @Override
                    public void onSuccess(ResponseBean data) {
                        if (view != null) view.onSmsCodeResult(null);
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });
    }

    /**
     * Registers an account from identity data, the verification code and device details. On
     * success it passes the string in the response's data field to view.onCodeError.
     */
    @Override
    public void registerAccount(String uniqueId, String mosaicId, String google, String captcha, String phoneRegister,String urlPhoto,String userName,LoadingDialog dialog) {
        if (null != dialog)dialog.show();
        // A capacity of 11 rounds up to a 16-slot table with a resize threshold of 12, so the
        // eleven keys below fit without rehashing.
        Map<String, Object> param = new HashMap<>(11);
        // A non-empty mosaicId takes precedence over uniqueId. For example, mosaicId "" and
        // uniqueId "u1" send "u1".
        param.put("thirdUniqueId", !TextUtils.isEmpty(mosaicId) ? mosaicId : uniqueId);
        param.put("channelCode", google);
        param.put("verifyCode", captcha);
        param.put("phone", phoneRegister);
        param.put("avatar",urlPhoto);
        param.put("nickName",userName);
        param.put("registrationId", JPushInterface.getRegistrationID(context.getApplicationContext()));
        param.put("phoneSysVersion", SystemUtils.getSystemVersion());
        param.put("deviceId", SystemUtils.getAndroidId(context.getApplicationContext()));
        param.put("phoneModel", SystemUtils.getModel());
        // Sent as width, a multiplication sign, then height, e.g. 1080×2340; getScreenSize is
        // called once for each dimension.
        param.put("screenResolution", ScreenUtils.getScreenSize(context.getApplicationContext()).width + "×" + ScreenUtils.getScreenSize(context.getApplicationContext()).height);
        RetrofitClient.getInstance()
                .createService()
                .registerAccount(param)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<String>>(context, this) {

                    @Override
                    public void onSuccess(ResponseBean<String> data) {
                        if (dialog != null)dialog.dismiss();
                        // Reads data.data without a null check, so a successful response must
                        // carry a body.
                        String  accessToken = data.data;
                        if (view != null) view.onCodeError(accessToken);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        if (dialog != null)dialog.dismiss();
                        if (view != null) view.onCountdownEnd();
                    }
                });
    }

    /**
     * Logs in through loginBySmsCode with grant_type "verify_code" and the code under "value". The
     * result is a LoginResponseBean handled by a BaseObserver, unlike the other requests here.
     */
    @Override
    public void bindPhone(String phone, String code) {
        Map<String, Object> param = new HashMap<>(2);
        param.put("phone", phone);
        param.put("value", code);
        param.put("grant_type","verify_code");
        RetrofitClient.getInstance().createService().loginBySmsCode(param)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new BaseObserver<LoginResponseBean>(context,this) {
                    @Override
                    public void onSuccess(LoginResponseBean loginResponse) {
                        LoginBean loginBean = new LoginBean();
                        // Only the error "USER_IS_LOG_OFF" routes to onBindResult with the user id
                        // and log-off time. Any other response, including a null or different
                        // error, is copied into the LoginBean and sent to onLoginResult.
                        if (TextUtils.equals(loginResponse.getError(),"USER_IS_LOG_OFF")){
                            if (view != null) view.onBindResult(loginResponse.getUser_id(),loginResponse.getLogOffTime());
                        }else {
                            loginBean.setAvatar(loginResponse.getAvatar());
                            loginBean.setNickname(loginResponse.getNick_name());
                            loginBean.setToken(loginResponse.getAccess_token());
                            loginBean.setUserId(loginResponse.getUser_id());
                            loginBean.setRealName(loginResponse.getReal_name());
                            if (view != null) view.onLoginResult(loginBean);
                        }

                    }

                    @Override
                    public void onFailure(ApiException e) {
                        if (view != null) view.onCountdownEnd();
                    }
                });
    }

    /**
     * Checks the code through verifySmsCode with a type chosen by the caller. Success echoes the
     * code through onCodeSent, the same callback sendSmsCode uses.
     */
    @Override
    public void bindPhoneWithType(String phone, String code,int type) {
        Map<String, Object> param = new HashMap<>();
        param.put("phone",phone);
        param.put("value",code);
        param.put("type",type);
        RetrofitClient.getInstance().createService().verifySmsCode(param)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context,this) {
                    @Override
                    public void onSuccess(ResponseBean data) {
                        if (view != null) view.onCodeSent(code);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        if (view != null) view.onCountdownEnd();
                    }
                });
    }

    /**
     * Sends the same request as bindPhoneWithType with type fixed at 3. Success reports
     * onCodeSendState(false) instead of echoing the code.
     */
    @Override
    public void validateCode(String phone, String code) {
        Map<String, Object> param = new HashMap<>(3);
        param.put("phone",phone);
        param.put("value",code);
        param.put("type",3);
        RetrofitClient.getInstance().createService().verifySmsCode(param)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context,this) {
                   @Override
                    public void onSuccess(ResponseBean data) {
                       if (view != null) view.onCodeSendState(false);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        if (view != null) view.onCountdownEnd();
                    }
                });
    }
}
