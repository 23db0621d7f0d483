/*
 * Runs an Alipay authorization in two steps. requestAuth fetches an auth-info string from the
 * server, then startAuth passes it to the Alipay SDK's AuthTask on a new thread and sends the
 * result map to a Handler. The handler reads the result according to the two flags set by the last
 * requestAuth call: it submits a bind through ChannelBindPresenter, fetches user details from the
 * server, or posts only the user id over EventBus. Failures show a toast and, when notifyOnFailure
 * is set, post an ErrorCodes event. The activity is a static field replaced on every getInstance
 * call, so every later step uses the latest caller's activity.
 */
package com.galdara.commonbase.baselib.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.AuthTask;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.bean.userBean.AliInfoBean;

import app.holder.ErrorCodes;
import app.holder.ValueHolder;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;
import app.net.error.ApiException;
import app.user.presenter.ChannelBindPresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * description 支付宝授权助手
 */
public class AliAuthHelper {

    private static AliAuthHelper instance;
    /**
     * Shared by the single instance and overwritten by each getInstance call.
     */
    private static Activity activity;
    /**
     * When true, a successful auth submits a bind through payHelper instead of delivering user
     * info, and failures post ErrorCodes 100051.
     */
    private boolean notifyOnFailure;
    /**
     * Read only when notifyOnFailure is false: true fetches full user info with the auth code,
     * false posts an AliInfoBean holding just the user id.
     */
    private boolean saveAuthInfo;


    private ChannelBindPresenter payHelper;

    /**
     * Marks the current auth run; volatile so the worker thread sees a replacement or the null set
     * by cancelAuth.
     */
    private volatile Runnable authRunnable;
    private static final int AUTH_MSG = 2;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AUTH_MSG:
                    // msg.obj is the map that authV2 returned in startAuth.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj, true);
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(payResult.getResultCode(), "200")) {
                        if (notifyOnFailure) {
                            // Created once with the activity current at that moment, then reused.
                            if (payHelper == null) {
                                payHelper = new ChannelBindPresenter(activity, null, true);
                            }
                            // The Alipay user id is passed as both of the first two arguments,
                            // with channel "alipay".
                            payHelper.submitReset( payResult.getUserId()
                                    ,payResult.getUserId(),"alipay",null);
                        } else {
                            if (saveAuthInfo) {//获取授权信息
                                // An empty auth code posts nothing at all in this branch.
                                if (!TextUtils.isEmpty(payResult.getAuthCode())) {
                                    fetchAliInfo(payResult);
                                }
                            } else {
                                AliInfoBean aliInfoBean =  new AliInfoBean();
                                aliInfoBean.setUserId(payResult.getUserId());
                                EventBus.getDefault().post(new ValueHolder(aliInfoBean));
                            }
                        }
                    } else {
                        // 其他状态值则为授权失败
                        ToastTextUtils.showShortText("授权失败");
                        if (notifyOnFailure) {
                            // The same event requestAuth posts when the server request fails.
                            EventBus.getDefault().post(new ErrorCodes(100051, false));
                        }
                    }
                    break;
            }
        }
    };

    /**
     * 根据授权结果获取支付宝用户信息
     *
     * @param payResult 支付结果
     */
    private void fetchAliInfo(PayResult payResult) {

        // Exchanges the auth code for user info from the server.
        RetrofitClient
                .getInstance().createService().getAliUserInfo(payResult.getAuthCode())
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<AliInfoBean>>(activity, null) {
                    @Override
                    public void onSuccess(ResponseBean<AliInfoBean> responBodyResponseBean) {
                        AliInfoBean aliInfoBean = responBodyResponseBean.data;
                        if (aliInfoBean != null) {
                            // The user id from the auth result replaces whatever the server
                            // returned before the bean is posted.
                            aliInfoBean.setUserId(payResult.getUserId());
                            EventBus.getDefault().post(new ValueHolder(aliInfoBean));
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });
    }

    private AliAuthHelper() {
    }

    public static AliAuthHelper getInstance(Activity activity1) {
        if (instance == null) {
            instance = new AliAuthHelper();
        }
        // Replaced even when the instance already exists.
        activity = activity1;
        return instance;
    }

    /**
     * 开启授权
     */
    private void startAuth(String authInfo) {

        // Assigned before the thread starts so that run() can compare itself with the field.
        authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(activity);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = AUTH_MSG;
                msg.obj = result;
                // If cancelAuth cleared the field or a newer startAuth replaced it, this run is
                // stale and its result is dropped.
                if (authRunnable == this) {
                    handler.sendMessage(msg);
                }
                Log.e("fdfd@@@","userAuth");
            }
        };

        // 异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * 开启支付宝授权
     */
    public void requestAuth(boolean notifyOnFailure, boolean saveAuthInfo) {
        // The flags are stored before the activity check, so they change even when the call
        // returns early.
        this.notifyOnFailure = notifyOnFailure;
        this.saveAuthInfo = saveAuthInfo;
        // With no activity, no request is made and no event is posted.
        if (activity == null) return;

        RetrofitClient.getInstance().createService().getAliAuthInfo()
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<String>>(activity, null) {
                    @Override
                    public void onFailure(ApiException e) {
                        if (AliAuthHelper.this.notifyOnFailure) {
                            EventBus.getDefault().post(new ErrorCodes(100051, false));
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean<String> stringResponseBean) {
                        String authInfo = stringResponseBean.data;
                        // Empty auth info ends the flow silently, with no toast and no event.
                        if (!TextUtils.isEmpty(authInfo)) {
                            AliAuthHelper.this.startAuth(authInfo);
                        }
                    }
                });
    }

    public void cancelAuth() {
        if (handler != null) {
            // Drops a result already queued but not yet handled; clearing the field below also
            // stops a run still inside authV2 from sending one.
            handler.removeMessages(AUTH_MSG);
        }
        authRunnable = null;
    }
}
