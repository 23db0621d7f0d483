/*
 * Runs two face comparisons against the server, each posting a captured face image under
 * faceImgUrl. sendCode also sends a type taken from its from argument and answers through
 * onAccountResult. checkAccount sends the image alone and answers through onSmsResult. Both show
 * the dialog before the request and dismiss it before reporting. Both report success only when the
 * response code is 200, and pass the code and message on either way.
 */
package app.identity.presenter;

import android.content.Context;

import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;

import java.util.HashMap;

import app.contract2.AccountContract;
import app.net.error.ApiException;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

/**
 * 人脸比对
 */

public class FaceVerifyPresenter extends BasePresenter<AccountContract.AccountView> implements AccountContract.AccountPresenter {


    public FaceVerifyPresenter(Context context, AccountContract.AccountView view) {
        super(context, view);
    }

    @Override
    public void sendCode(String base64, int from, LoadingDialog loadingDialog) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }

        // The initial capacity of 1 is only a sizing hint; the map still grows to hold both
        // entries.
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("faceImgUrl", base64);
        params.put("type", from);
        RetrofitClient.getInstance().createService().compareFaceByType(params)
                .compose(SchedulerTransformers.<ResponseBean<String>>ioToMain())
                .subscribe(new CachedObserver<ResponseBean<String>>(context, this) {
                    // On failure the view gets false together with the code and message taken from
                    // the ApiException.
                    @Override
                    public void onFailure(ApiException e) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (view != null) {
                            view.onAccountResult(false, e.code, e.message);
                        }
                    }


                    @Override
                    public void onSuccess(ResponseBean<String> bean) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // For example, code 200 gives true, and any other code, such as 500, gives
                        // false, with the server's msg handed on alongside it.
                        boolean result = bean.code == 200;

                        if (view != null) {
                            view.onAccountResult(result, bean.code, bean.msg);
                        }
                    }
                });
    }

    //账号检查
    @Override
    public void checkAccount(String base64,  LoadingDialog loadingDialog) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }

        // Unlike sendCode, no type is sent, so the server receives just the image under the same
        // faceImgUrl key.
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("faceImgUrl", base64);
        RetrofitClient.getInstance().createService().compareFace(params)
                .compose(SchedulerTransformers.<ResponseBean<String>>ioToMain())
                .subscribe(new CachedObserver<ResponseBean<String>>(context, this) {
                    @Override
                    public void onFailure(ApiException e) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // Failures of this check go to onSmsResult, not onAccountResult, so the
                        // view tells the two requests apart by which callback fires.
                        if (view != null) {
                            view.onSmsResult(false, e.code, e.message);
                        }
                    }


                    @Override
                    public void onSuccess(ResponseBean<String> bean) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        boolean result = bean.code == 200;

                        if (view != null) {
                            view.onSmsResult(result, bean.code, bean.msg);
                        }
                    }
                });
    }


}
