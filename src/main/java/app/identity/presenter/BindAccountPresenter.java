/*
 * Sends an account and password to the bind endpoint and reports the outcome through the verify
 * view. This method never shows the dialog passed in; it only dismisses it, and it does so first
 * on every ending of the request. Only a response with code 200 reaches the view, which gets back
 * the same account string.
 */
package app.identity.presenter;

import android.content.Context;

import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;

import app.contract2.VerifyContract;
import app.net.error.ApiException;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

/**
 * 账号绑定校验
 */

public class BindAccountPresenter extends BasePresenter<VerifyContract.VerifyView> implements VerifyContract.VerifyPresenter {


    public BindAccountPresenter(Context context, VerifyContract.VerifyView view) {
        super(context, view);
    }

    @Override
    public void verify(String account, String password, LoadingDialog loadingDialog) {
        // Neither the account nor the password is trimmed or checked before the call.
        RetrofitClient.getInstance().createService().bindAccount(account, password)
                .compose(SchedulerTransformers.<ResponseBean>ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context, this) {
                    @Override
                    public void onFailure(ApiException e) {
                        // A failed request ends here: apart from closing the dialog, the view
                        // hears nothing.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean bean) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // A null response only closes the dialog, and any code other than 200
                        // shows the server's msg as a short toast instead of calling the view.
                        if (bean != null) {
                            if (bean.code == 200) {
                                if (view != null) {
                                    view.onVerifyResult(account);
                                }
                            } else {
                                ToastTextUtils.showShortText(bean.msg);
                            }
                        }
                    }
                });
    }

}
