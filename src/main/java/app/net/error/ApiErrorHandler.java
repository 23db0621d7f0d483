/*
 * Maps any throwable from a network call to an ApiException that carries an error code and a
 * user-facing message, and shows a toast for HTTP, parse and timeout failures. An HTTP 401 takes a
 * different path. It updates the logout state and posts a login-expired dialog onto the top
 * activity. The dialog builder lives in a static field shared by all calls. Repeated 401s on the
 * same activity go through that kept builder, and it is rebuilt when the top activity changes.
 */
package app.net.error;

import android.app.Activity;

import com.google.gson.JsonParseException;
import com.galdara.commonbase.baselib.dialog.ConfirmDialog;
import com.galdara.commonbase.baselib.utils.ActivityCollector;
import com.galdara.commonbase.baselib.utils.ResourceUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;

import app.face.LogoutManager;

import com.galdara.commonbase.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

import com.galdara.commonbase.baselib.utils.LoginHelper;

/**
 * description: 错误统一处理
 */

public class ApiErrorHandler {

    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;
    /**
     * This field is only read and written inside the posted Runnable, so it is touched only on the
     * main thread. It is tied to the activity it was built with.
     */
    private static ConfirmDialog.Builder tokenOutDialog;

    /**
     * The instanceof checks run in order and the first match wins. For example, a
     * SocketTimeoutException becomes TIMEOUT_ERROR (1002) with a message and a toast, and a
     * ConnectException is treated the same way. Any unmatched type, such as an
     * IllegalStateException, becomes UNKNOWN_ERROR (1000) with no toast.
     */
    public static ApiException toApiException(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // HTTP failures store HTTP_ERROR, not the HTTP status itself.
            ApiException exception = new ApiException(e, ErrorCode.HTTP_ERROR);
            switch (httpException.code()) {
                // A 401 leaves message null and shows no toast, because the dialog replaces both.
                // The listed codes and any other status share the default branch.
                case UNAUTHORIZED:
                    showTokenOutDialog();
                    break;
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case GATEWAY_TIMEOUT:
                case BAD_GATEWAY:
                default:
                    exception.message = "请求服务器失败，请稍后重试";
                    ToastTextUtils.showShortText("请求服务器失败，请稍后重试");
                    break;
            }
            return exception;
        } else if (e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            ApiException exception = new ApiException(serverException, serverException.code);
            exception.message = serverException.message;
            return exception;
        } else if (e instanceof JsonParseException
            || e instanceof JSONException) {
            ApiException exception = new ApiException(e, ErrorCode.PARSE_ERROR);
            exception.message = "解析错误";
            ToastTextUtils.showShortText("解析错误");
            return exception;
        } else if (e instanceof ConnectException
            || e instanceof SocketTimeoutException) {
            ApiException exception = new ApiException(e, ErrorCode.TIMEOUT_ERROR);
            exception.message = "网络请求超时";
            ToastTextUtils.showShortText("网络请求超时");
            return exception;
        } else if (e instanceof SSLHandshakeException) {
            // SSL and unknown failures set a message but show no toast.
            ApiException exception = new ApiException(e, ErrorCode.SSL_ERROR);
            exception.message = "证书验证失败";
            return exception;
        } else {
            ApiException exception = new ApiException(e, ErrorCode.UNKNOWN_ERROR);
            exception.message = "未知错误";
            return exception;
        }
    }


    /**
     * Holds a server-side code and message, which toApiException copies into the ApiException.
     */
    class ServerException extends RuntimeException {

        int code;
        String message;

    }

    /**
     * These are local error codes, kept apart from HTTP statuses and from the codes a server
     * sends.
     */
    public class ErrorCode {
        /* 未知错误 */
        public static final int UNKNOWN_ERROR = 1000;
        /* 解析错误 */
        public static final int PARSE_ERROR = 1001;
        /* 网络超时错误 */
        public static final int TIMEOUT_ERROR = 1002;
        /* http错误 */
        public static final int HTTP_ERROR = 1003;
        //证书验证错误
        public static final int SSL_ERROR = 1005;
    }

    /**
     * Looks up the top activity and updates the logout state on the calling thread, then posts the
     * dialog work to the main thread. If the kept builder belongs to another activity, it is
     * dropped and rebuilt. If it belongs to the same activity, it is shown only when create()
     * reports that it is not showing.
     */
    private static void showTokenOutDialog(){
        Activity activity = ActivityCollector.getTopActivity();
        LogoutManager.getInstance(activity).handleLoginState(false, false);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tokenOutDialog != null) {
                    // This is an identity comparison, so the builder is reused only for the exact
                    // same activity instance.
                    if (tokenOutDialog.getContext() != activity) {
                        tokenOutDialog = null;
                    } else {
                        if (!tokenOutDialog.create().isShowing()) {
                            tokenOutDialog.create().show();
                        }
                        return;
                    }
                }
                tokenOutDialog = new ConfirmDialog.Builder(activity);
                tokenOutDialog.setTitle(ResourceUtils.getString(R.string.token_out))
                    .setPositiveButton("确定", (dialog, which) -> {
                        // Confirming starts the token login flow from this activity, then closes
                        // the dialog.
                        LoginHelper.loginWithToken(activity, "backClick", "tokenOut");
                        dialog.dismiss();
                    });
                if (!tokenOutDialog.create().isShowing()) {
                    tokenOutDialog.create().show();
                }
            }
        });
    }
}
