/*
 * Turns RxJava results of login-style requests into ResultCallback calls. onNext and onError both
 * read the server reply as a LoginResponseBean and route it by its error code: no error,
 * NOT_BIND_THIRD and USER_IS_LOG_OFF count as success, and any other code becomes onFailure plus a
 * short toast. onSubscribe hands the subscription to the presenter so the presenter can dispose
 * it.
 */
package net.jalvovia;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.config.FlagHolder;
import app.net.error.ApiErrorHandler;
import app.net.error.ApiException;

import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.userBean.LoginResponseBean;
import com.galdara.commonbase.baselib.utils.AesUtils;
import com.galdara.commonbase.baselib.utils.JsonUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * Rx请求回调
 *
 */
public abstract class BaseObserver<T> implements Observer<T>, ResultCallback<T> {
    private Context context;
    private BasePresenter baseView;

    public BaseObserver(Context context, BasePresenter baseView) {
        this.context = context;
        this.baseView = baseView;
    }

    @Override
    public void onNext(@NonNull T response) {
        // T must be LoginResponseBean or a subtype; any other response type throws
        // ClassCastException here.
        LoginResponseBean responseBean = (LoginResponseBean) response;
        String error = responseBean.getError();
        if (TextUtils.isEmpty(error)) {
            onSuccess(response);
        } else if (TextUtils.equals(error, "NOT_BIND_THIRD")) {//第三方，未绑定
            onSuccess(response);
        } else if (TextUtils.equals(error, "USER_IS_LOG_OFF")) {//注销
            onSuccess(response);
        } else {
            // Business errors in a normal reply are reported with code 500 and the server's
            // description, which is then also shown as a toast.
            onFailure(new ApiException(new Throwable(responseBean.getError_description()), 500));
            ToastTextUtils.showShortText(responseBean.getError_description());
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Only HTTP error statuses carry a body worth parsing; every other throwable goes to
        // onFailure with code 1000.
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            String errorJson = null;
            try {
                ResponseBody body = exception.response().errorBody();
                if (body != null) {
                    // An OkHttp error body can be read only once; a read or decrypt failure is
                    // printed and leaves errorJson null, which falls through to ApiErrorHandler
                    // below.
                    String responseBodyStr = body.string();
                    if (!TextUtils.isEmpty(responseBodyStr)) {
                        // When FlagHolder.flagFour is set, the body is expected to wrap its
                        // payload in a "data" field that must be decrypted before parsing.
                        if (FlagHolder.flagFour) {
                            String data = JsonUtils.getValue(responseBodyStr, "data");
                            String decrypt = AesUtils.decryptDefaultText(data);
                            errorJson = decrypt;
                        } else {
                            errorJson = responseBodyStr;
                        }
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            if (!TextUtils.isEmpty(errorJson)) {
                LoginResponseBean errorResponseBean = JsonUtils.fromJson(errorJson, LoginResponseBean.class);
                if (errorResponseBean != null) {
                    String error = errorResponseBean.getError();
                    if (TextUtils.equals(error, "NOT_BIND_THIRD")) {//第三方，未绑定
                        onSuccess((T) errorResponseBean);
                    } else if (TextUtils.equals(error, "USER_IS_LOG_OFF")) {//注销
                        String error_description = errorResponseBean.getError_description();
                        if (!TextUtils.isEmpty(error_description)) {
                            // The description is parsed as two comma-separated key=value pairs,
                            // e.g. "id=42,time=99" gives user id "42" and log-off time "99"; a
                            // part without exactly one '=' is kept whole, and any count other than
                            // two parts passes the bean on unchanged.
                            String[] split = error_description.split(",");
                            if (split.length == 2) {
                                String userId = split[0];
                                String[] split1 = userId.split("=");
                                if (split1.length == 2) {
                                    userId = split1[1];
                                }
                                String logOffTime = split[1];
                                String[] split2 = logOffTime.split("=");
                                if (split2.length == 2) {
                                    logOffTime = split2[1];
                                }
                                errorResponseBean.setUser_id(userId);
                                errorResponseBean.setLogOffTime(logOffTime);
                                onSuccess((T) errorResponseBean);
                            }else{
                                onSuccess((T) errorResponseBean);
                            }
                        } else {
                            onSuccess((T) errorResponseBean);
                        }
                    } else {
                        ToastTextUtils.showShortText(errorResponseBean.getError_description());
                        // Other coded errors use code 1000, with the server's description set as
                        // the exception's message.
                        ApiException apiException = new ApiException(e, 1000);
                        apiException.message = errorResponseBean.getError_description();
                        onFailure(apiException);
                    }
                } else {
                    // A body that parses to null is mapped by ApiErrorHandler from the HTTP
                    // exception itself.
                    ApiException apiException = ApiErrorHandler.toApiException(e);
                    onFailure(apiException);
                }
            } else {
                ApiException apiException = ApiErrorHandler.toApiException(e);
                onFailure(apiException);
            }
        } else {
            ApiException apiException = new ApiException(e, 1000);
            onFailure(apiException);
        }
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        // Registering lets the presenter dispose this request later; with a null presenter the
        // subscription is not tracked anywhere.
        if (baseView != null) baseView.addDisposable(d);
    }

    @Override
    public void onComplete() {

    }
}
