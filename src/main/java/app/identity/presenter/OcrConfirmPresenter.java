/*
 * Sends the fields of a recognised ID card back to the server for confirmation. The ID card view
 * then learns two things: whether the confirmation was accepted and whether a face step is
 * enabled. The dialog is shown before the request and dismissed on every ending before the view is
 * called. A failure reports false for both flags, along with the exception's code and message.
 */
package app.identity.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.userBean.ConfirmOcrInfoResultBean;
import com.galdara.commonbase.baselib.bean.userBean.IDCardIdentityBean;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;
import com.galdara.commonbase.baselib.utils.StringUtils;

import java.util.HashMap;

import app.contract2.IdCardContract;
import app.net.error.ApiException;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

/**
 * OCR识别结果确认
 */

public class OcrConfirmPresenter extends BasePresenter<IdCardContract.IdCardView> implements IdCardContract.IdCardPresenter {


    public OcrConfirmPresenter(Context context, IdCardContract.IdCardView view) {
        super(context, view);
    }

    @Override
    public void submitIdCard(IDCardIdentityBean bean, LoadingDialog loadingDialog) {

        if (loadingDialog != null) {
            loadingDialog.show();
        }
        HashMap<String, Object> params = new HashMap<>(10);
        // Only the card number and the name have spaces removed; the address, authority, dates and
        // image URLs are sent as the bean returns them.
        params.put("cardNo", StringUtils.removeSpaces(bean.getCardNo()));
        params.put("cardType", 1);
        params.put("idCardAddress",bean.getAddress());
        params.put("idCardAuthority", bean.getIssueAuthority());
        params.put("idCardBackImgUrl", bean.getBackFileUrl());
        // The bean's photo URL goes under idCardCutawayImgUrl, and its sign and expiry dates
        // become the validity begin and end dates.
        params.put("idCardCutawayImgUrl", bean.getPhotoFileUrl());
        params.put("idCardFrontImgUrl", bean.getFrontFileUrl());
        params.put("idCardValidityBeginDate", bean.getSignDate());
        params.put("idCardValidityEndDate", bean.getExpiryDate());
        params.put("name", StringUtils.removeSpaces(bean.getName()));

        RetrofitClient.getInstance().createService().confirmOcrInfo(params)
                .compose(SchedulerTransformers.<ResponseBean<ConfirmOcrInfoResultBean>>ioToMain())
                .subscribe(new CachedObserver<ResponseBean<ConfirmOcrInfoResultBean>>(context, this) {
                    @Override
                    public void onFailure(ApiException e) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (view != null) {
                            view.onIdCardResult(false, false, e.code, e.message);
                        }
                    }

                    // Inside this callback, bean is the server response, which shadows the
                    // IDCardIdentityBean parameter of the outer method.
                    @Override
                    public void onSuccess(ResponseBean<ConfirmOcrInfoResultBean> bean) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        boolean result = bean.code == 200;
                        boolean face = false;
                        if (bean.data != null) {
                            // TextUtils.equals is null-safe, so a missing faceEnable value gives
                            // false. Only the exact string "1" turns the face flag on, and the
                            // flag is reported even when the code is not 200.
                            face = TextUtils.equals("1", bean.data.getFaceEnable());
                        }
                        if (view != null) {
                            view.onIdCardResult(result, face, bean.code, bean.msg);
                        }
                    }
                });
    }

}
