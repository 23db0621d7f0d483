/*
 * Loads the security detail and the my-info data for their screens, copies selected fields into
 * the locally cached UserInfoBean, then passes the fetched bean to the view. Both loads follow the
 * same order. First they show the optional StateLayout loading state and dialog, then send the
 * device's Android id with platform flag "1". They restore content and dismiss the dialog on
 * either outcome, and call onDataEmpty on failure. The cache is written only when the response
 * data, the view and a cached user are all present, and it is saved before the view callback runs.
 */
package app.user.presenter;

import android.content.Context;

import app.contract.SecurityContract;
import app.net.error.ApiException;
import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.base.CommonApplication;
import com.galdara.commonbase.baselib.bean.myBean.MyInfoBean;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.bean.userBean.SecurityDetailBean;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;
import com.galdara.commonbase.baselib.utils.FlagUtils;
import com.galdara.commonbase.baselib.utils.SystemUtils;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.galdara.commonbase.baselib.view.statelayout.StateLayout;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

import java.util.HashMap;

/**
 * Presenter feeding the security/my info screens with backend data.
 */
public class UserInfoPresenter extends BasePresenter<SecurityContract.SecurityView>
        implements SecurityContract.SecurityPresenter {
    public UserInfoPresenter(Context context, SecurityContract.SecurityView view) {
        super(context, view);
    }

    @Override
    public void loadSecurityDetail(StateLayout stateLayout, LoadingDialog dialog) {
        // Both the layout and the dialog are optional; the caller may pass either, both or
        // neither.
        if (stateLayout != null) stateLayout.showLoading();
        if (dialog != null) dialog.show();
        HashMap<String, Object> hashMap = new HashMap<>(2);
        hashMap.put("deviceId", SystemUtils.getAndroidId(CommonApplication.getInstance()));
        hashMap.put("platformFlag", "1");
        RetrofitClient.getInstance()
                .createService()
                .getSecurityDetail(hashMap)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<SecurityDetailBean>>(context, this) {
                    @Override
                    public void onSuccess(ResponseBean<SecurityDetailBean> bean) {
                        SecurityDetailBean detail = bean.data;
                        // Loading UI is cleared before the data check, so it goes away even when
                        // the response data is null.
                        if (stateLayout != null) stateLayout.showContent();
                        if (dialog != null) dialog.dismiss();
                        // With no data, or no view, nothing is cached and no callback is made;
                        // onDataEmpty is used only for failures.
                        if (detail != null && view != null) {
                            UserInfoBean userInfoBean = UserInfoDaoHelper.queryUserInfo();
                            // If no user is cached, the update is skipped, but the view still
                            // receives the detail.
                            if (userInfoBean != null) {
                                userInfoBean.setAccount(detail.getAccount());
                                // Identity status is stored twice: as a FlagUtils flag string in
                                // isIdentify and as its String.valueOf text in verifyStatus.
                                userInfoBean.setIsIdentify(FlagUtils.toFlagString(detail.getIdentityStatus()));
                                // The password flag is stored with String.valueOf rather than
                                // FlagUtils, unlike the neighbouring flags.
                                userInfoBean.setIsPassword(String.valueOf(detail.getPasswordIsSet()));
                                userInfoBean.setIsPrivacyPassword(FlagUtils.toFlagString(detail.getPrivacyPwdIsSet()));
                                userInfoBean.setPhone(detail.getPhone());
                                userInfoBean.setFaceEnable(FlagUtils.toFlagString(detail.getIsFaceAuth()));
                                userInfoBean.setVerifyStatus(String.valueOf(detail.getIdentityStatus()));
                                userInfoBean.setIsFingerprint(FlagUtils.toFlagString(detail.getIsFingerprintAuth()));
                                userInfoBean.setAppealStatus(FlagUtils.toFlagString(detail.getIsAppeal()));
                                // The record is saved before showSecurityDetail, so code that
                                // reads the cache in that callback sees these values.
                                UserInfoDaoHelper.updateUserInfo(userInfoBean);
                            }
                            view.showSecurityDetail(detail);
                        }
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        if (stateLayout != null) stateLayout.showContent();
                        if (dialog != null) dialog.dismiss();
                        if (view != null) {
                            // A failure still clears the loading UI first, then tells the view
                            // there is no data.
                            view.onDataEmpty();
                        }
                    }
                });
    }

    @Override
    public void loadMyInfo(StateLayout stateLayout, LoadingDialog dialog) {
        if (stateLayout != null) stateLayout.showLoading();
        if (dialog != null) dialog.show();
        HashMap<String, Object> hashMap = new HashMap<>(2);
        // The request fields are the same as in loadSecurityDetail, sent to the my-info endpoint.
        hashMap.put("deviceId", SystemUtils.getAndroidId(CommonApplication.getInstance()));
        hashMap.put("platformFlag", "1");
        RetrofitClient.getInstance()
                .createService()
                .getMyInfo(hashMap)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<MyInfoBean>>(context, this) {
                    @Override
                    public void onSuccess(ResponseBean<MyInfoBean> bean) {
                        MyInfoBean myInfoBean = bean.data;
                        if (stateLayout != null) stateLayout.showContent();
                        if (dialog != null) dialog.dismiss();
                        if (myInfoBean != null && view != null) {
                            UserInfoBean userInfoBean = UserInfoDaoHelper.queryUserInfo();
                            if (userInfoBean != null) {
                                // Unlike loadSecurityDetail, this also caches nickname and avatar,
                                // and it leaves the password and appeal fields as they were.
                                userInfoBean.setNickName(myInfoBean.getNickname());
                                userInfoBean.setPhone(myInfoBean.getPhone());
                                userInfoBean.setUserIcon(myInfoBean.getAvatar());
                                userInfoBean.setAccount(myInfoBean.getAccount());
                                userInfoBean.setIsIdentify(FlagUtils.toFlagString(myInfoBean.getIdentityStatus()));
                                userInfoBean.setIsPrivacyPassword(FlagUtils.toFlagString(myInfoBean.getPrivacyPwdIsSet()));
                                userInfoBean.setPhone(myInfoBean.getPhone());
                                userInfoBean.setFaceEnable(FlagUtils.toFlagString(myInfoBean.isFaceAuth()));
                                userInfoBean.setVerifyStatus(String.valueOf(myInfoBean.getIdentityStatus()));
                                userInfoBean.setIsFingerprint(FlagUtils.toFlagString(myInfoBean.isFingerprintAuth()));
                                UserInfoDaoHelper.updateUserInfo(userInfoBean);
                            }
                            // This runs even when no cached user exists, exactly as in
                            // loadSecurityDetail.
                            view.showMyInfo(myInfoBean);
                        }
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        if (stateLayout != null) stateLayout.showContent();
                        if (dialog != null) dialog.dismiss();
                        if (view != null) {
                            // On failure the cached record is left untouched and only onDataEmpty
                            // is called.
                            view.onDataEmpty();
                        }
                    }
                });
    }

}
