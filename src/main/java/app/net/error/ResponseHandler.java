/*
 * Routes a decoded ResponseBean by its code. A fixed set of codes counts as success: the response
 * goes to the callback and can be cached. Codes 40301 and 40101 fail the callback and raise a
 * login-expired dialog. Any other code fails the callback with a toast, except 9999. This class
 * keeps its own static dialog builder, separate from the one in ApiErrorHandler.
 */
package app.net.error;

import android.content.Context;
import android.text.TextUtils;

import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.dialog.ConfirmDialog;
import com.galdara.commonbase.baselib.utils.ActivityCollector;
import com.galdara.commonbase.baselib.utils.ObjectCache;
import com.galdara.commonbase.baselib.utils.ResourceUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.galdara.commonbase.baselib.utils.LoginHelper;

import app.face.LogoutManager;
import com.galdara.commonbase.R;
import net.jalvovia.ResultCallback;

/**
 * description: 服务返回处理
 */

public class ResponseHandler {
    private static ConfirmDialog.Builder tokenOutDialog;

    /**
     * baseResult must be a ResponseBean, or the cast throws ClassCastException. For example, code
     * 50004 calls onSuccess and then caches the response under cacheKey.
     */
    public static void handleResponse(Context context,Object baseResult, ResultCallback callback, String cacheKey){
        ResponseBean responseBean = (ResponseBean) baseResult;
        switch (responseBean.code) {
            //200成功
            case 200:
            case 0:
            case 50004:
            case 555:
            case 50100:
            case 50105:
            case 50106:
            case 50201:
            case 20129:
            case 50208:
            case 50209:
            case 50210:
            case 50211:
            case 50213:
            case 50214:
            case 20128:
            case 50302:
            case 50301:
            case 20131:
                callback.onSuccess(responseBean);
                //存缓存逻辑
                if (!TextUtils.isEmpty(cacheKey)) {
                    ObjectCache.put(cacheKey, responseBean);
                }
                break;
            //登录失效
            case 40301:
            case 40101:
                // The callback is failed first, then the dialog is raised.
                callback.onFailure(new ApiException(new Throwable(responseBean.msg),responseBean.code));
                showTokenOutDialog();
                break;
            default:
                // For code 9999, neither onSuccess nor onFailure is called and no toast appears.
                if(responseBean.code != 9999)  {
                    callback.onFailure(new ApiException(new Throwable(responseBean.msg), responseBean.code));
                    ToastTextUtils.showShortText(responseBean.msg);
                }
                break;
        }
    }

    /**
     * Unlike the version in ApiErrorHandler, this shows the dialog directly on the calling thread,
     * so handleResponse needs to run on the main thread for this branch.
     */
    private static void showTokenOutDialog() {
        Context context = ActivityCollector.getTopActivity();
        LogoutManager.getInstance(context).handleLoginState(false, false);
        if (tokenOutDialog != null) {
            if (tokenOutDialog.getContext() != context) {
                tokenOutDialog = null;
            } else {
                if (!tokenOutDialog.create().isShowing()) {
                    tokenOutDialog.create().show();
                }
                return;
            }
        }
        tokenOutDialog = new ConfirmDialog.Builder(context);
        tokenOutDialog.setTitle(ResourceUtils.getString(R.string.token_out))
                .setPositiveButton("确定", (dialog, which) -> {
                    LoginHelper.loginWithToken(context, "backClick", "tokenOut");
                    dialog.dismiss();
                });
        if (!tokenOutDialog.create().isShowing()) {
            tokenOutDialog.create().show();
        }
    }
}
