/*
 * Asks the server to retrieve the password for an account and passes the returned data to the
 * password view. The dialog is only dismissed here, never shown.
 */
package app.identity.presenter;

import android.content.Context;

import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.userBean.RetrievePasswordBean;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;

import app.contract2.PasswordContract;
import app.net.error.ApiException;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

/**
 * 找回密码
 */

public class PasswordRetrievePresenter extends BasePresenter<PasswordContract.PasswordView> implements PasswordContract.PasswordPresenter {

    public PasswordRetrievePresenter(Context context, PasswordContract.PasswordView view) {
        super(context, view);
    }

    @Override
    public void retrievePassword(String account, LoadingDialog loadingDialog) {
        // The account is sent as given, without trimming or checks.
        RetrofitClient.getInstance().createService().retrievePassword(account)
                .compose(SchedulerTransformers.<ResponseBean<RetrievePasswordBean.DataBean>>ioToMain())
                .subscribe(new CachedObserver<ResponseBean<RetrievePasswordBean.DataBean>>(context, this) {
                    // A failure only closes the dialog; the view gets no callback at all.
                    @Override
                    public void onFailure(ApiException e) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean<RetrievePasswordBean.DataBean> bean) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // The response code is not checked: any response carrying non-null data
                        // reaches the view. A null data field ends with only the dialog dismissed.
                        RetrievePasswordBean.DataBean value = bean.data;
                        if (value != null && view != null) {
                            view.onPasswordRetrieved(value);
                        }
                    }
                });
    }
}
