/*
 * Submits a real name, an ID number and the URL of an uploaded voucher image to the server, and
 * reports the outcome through the register view. The dialog is shown before the request and
 * dismissed on every ending before the view is called. Success means code 200.
 */
package app.identity.presenter;

import android.content.Context;

import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;
import com.galdara.commonbase.baselib.utils.StringUtils;

import java.util.HashMap;

import app.contract2.RegisterContract;
import app.net.error.ApiException;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

/**
 * 账号验证中 证件凭证提交
 */

public class VoucherSubmitPresenter extends BasePresenter<RegisterContract.RegisterView> implements RegisterContract.RegisterPresenter {


    public VoucherSubmitPresenter(Context context, RegisterContract.RegisterView view) {
        super(context, view);
    }

    //注册
    @Override
    public void register(String cname, String id, String url, LoadingDialog loadingDialog) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }

        HashMap<String, Object> params = new HashMap<>(4);
        // The name and ID number are passed through StringUtils.removeSpaces; the voucher URL is
        // sent as given.
        params.put("userRealname", StringUtils.removeSpaces(cname));
        params.put("idCard", StringUtils.removeSpaces(id));
        // cardType is always 0 here, unlike the real-name submit and OCR confirm presenters, which
        // send 1.
        params.put("cardType", 0);
        params.put("voucherUrl", url);
        RetrofitClient.getInstance().createService().submitVoucher(params)
                .compose(SchedulerTransformers.<ResponseBean>ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context, this) {
                    @Override
                    public void onFailure(ApiException e) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // Failures report false with the exception's code and message.
                        if (view != null) {
                            view.onRegisterResult(false, e.code, e.message);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean bean) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // A null response closes the dialog but never calls the view. Otherwise,
                        // any code other than 200 is reported as false with the server's code and
                        // msg.
                        if (bean != null) {
                            boolean result = bean.code == 200;
                            if (view != null) {
                                view.onRegisterResult(result, bean.code, bean.msg);
                            }
                        }
                    }
                });
    }

}
