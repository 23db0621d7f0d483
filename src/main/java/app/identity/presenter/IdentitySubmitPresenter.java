/*
 * Submits a user's real-name details to the server and reports through the profile view whether
 * they were accepted. The details are the ID number, the name and four image URLs. The dialog is
 * shown before the request and dismissed on every ending before the view is called. Success means
 * code 200, and failures pass on the exception's code and message.
 */
package app.identity.presenter;

import android.content.Context;

import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;
import com.galdara.commonbase.baselib.utils.StringUtils;

import java.util.HashMap;

import app.contract2.ProfileContract;
import app.net.error.ApiException;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

/**
 * 用户身份 信息提交
 */

public class IdentitySubmitPresenter extends BasePresenter<ProfileContract.ProfileView> implements ProfileContract.ProfilePresenter {


    public IdentitySubmitPresenter(Context context, ProfileContract.ProfileView view) {
        super(context, view);
    }


    //提交
    @Override
    public void submitProfile(String id, String name, String front, String back, String hand, String face, LoadingDialog loadingDialog) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // Seven entries are put, matching the initial capacity.
        HashMap<String, Object> params = new HashMap<>(7);
        // Only the ID number and the name pass through StringUtils.removeSpaces; the image URLs
        // are sent exactly as given.
        params.put("cardNo", StringUtils.removeSpaces(id));
        // cardType is always sent as 1 from this presenter.
        params.put("cardType", 1);
        // The back and front arguments go to idCardBackImgUrl and idCardFrontImgUrl, and face goes
        // to faceImgUrl.
        params.put("idCardBackImgUrl", back);
        params.put("idCardFrontImgUrl", front);
        params.put("faceImgUrl", face);
        //手持身份证照片
        params.put("idCardHoldingCardImgUrl", hand);
        params.put("name", StringUtils.removeSpaces(name));
        RetrofitClient.getInstance().createService().submitRealNameInfo(params)
                .compose(SchedulerTransformers.<ResponseBean<String>>ioToMain())
                .subscribe(new CachedObserver<ResponseBean<String>>(context, this) {
                    @Override
                    public void onFailure(ApiException e) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (view != null) {
                            view.onProfileResult(false, e.code, e.message);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean<String> bean) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // Any code other than 200 gives false, and in that case the view receives
                        // the server's code and msg rather than an exception's.
                        boolean result = (bean.code == 200);
                        if (view != null) {
                            view.onProfileResult(result, bean.code, bean.msg);
                        }
                    }
                });
    }




}
