/*
 * Sends account and profile changes to the server and reports the outcome to the bound view. Each
 * method builds a small parameter map and calls one endpoint of the shared Retrofit service,
 * composed with SchedulerTransformers.ioToMain() and subscribed with a CachedObserver. Any
 * password is hashed with SystemUtils.hashString before it goes into the map. Methods that take a
 * LoadingDialog dismiss it on both success and failure, so a caller can show it before the call
 * and leave closing it to the presenter. Every callback that touches the view checks it for null
 * first.
 */
package app.user.presenter;

import android.content.Context;

import app.contract.ChangeUserInfoContract;
import app.net.error.ApiException;
import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.bean.userBean.ChangeUserInfoBean;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;
import com.galdara.commonbase.baselib.utils.SystemUtils;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

/**
 * 修改密码与用户信息
 */
public class AccountPasswordPresenter extends BasePresenter<ChangeUserInfoContract.ChangeUserInfoView> implements  ChangeUserInfoContract.ChangeUserInfoPresenter {


    /**
     * Hands context and view to BasePresenter. The callbacks below read them back as the inherited
     * context and view fields, and the view may be null.
     */
    public AccountPasswordPresenter(Context context, ChangeUserInfoContract.ChangeUserInfoView view) {
        super(context, view);
    }

  

    @Override
    public void changeNickname(String  userId,String nickname) {
        HashMap<String, Object> param = new HashMap<>(2);
        param.put("userId", userId);
        param.put("password", nickname);
        RetrofitClient.getInstance().createService().setUserPassword(param)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context, this) {
                    @Override
                    public void onFailure(ApiException error) {

                    }

                    @Override
                    public void onSuccess(ResponseBean bean) {
                        // Both the view and the response must be present. The view receives null
                        // in place of a user bean, with only the server's code and message.
                        if (null != view && null != bean ) {
                            view.onChangeUserInfoSuccess(null,bean.code, bean.msg);
                        }
                    }
                });
    }

    @Override
    public void changePhone( String  pwd,String phone,final LoadingDialog loadingDialog) {
        HashMap<String, Object> param = new HashMap<>(2);
        String str="";
        try {
            // The plain password never enters the map. Only its hash is sent, under newPwd.
            str =SystemUtils.hashString(pwd);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        param.put("newPwd",str );
        param.put("phone", phone);
        // The hashed new password is sent together with the phone number in one request.
        RetrofitClient.getInstance().createService().resetPasswordByPhone(param)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context, this) {
                    @Override
                    public void onFailure(ApiException error) {
                        // The dialog is dismissed first in both callbacks, so it closes even when
                        // the view is gone or the response is null.
                        if (null != loadingDialog) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean bean) {
                        if (null != loadingDialog) {
                            loadingDialog.dismiss();
                        }
                        // onUploadStart fires only when the response body is present. A null bean
                        // leaves the view with no callback at all.
                        if (null != view && null != bean) {
                            view.onUploadStart();
                        }
                    }
                });
    }


    @Override
    public void uploadHead(String pwd,final LoadingDialog loadingDialog) {
        HashMap<String, Object> param = new HashMap<>(2);
        String str="";
        try {
              str =SystemUtils.hashString(pwd);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        param.put("newPwd",str );

        // Unlike changePhone, only the hashed password is sent here. Success notifies the view
        // even when the response bean is null.
        RetrofitClient.getInstance().createService().setNewPassword(param)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context, this) {
                    @Override
                    public void onFailure(ApiException error) {
                        if (null != loadingDialog) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean bean) {
                        if (null != loadingDialog) {
                            loadingDialog.dismiss();
                        }
                        if (null != view) {
                            view.onUploadStart();
                        }
                    }
                });
    }

    @Override
    public void changePassword(String oldPwd, String newPwd, final LoadingDialog loadingDialog) {
        HashMap<String, Object> param = new HashMap<>(2);
        String str1="";
        String str2="";
        try {
              // The old and new passwords are hashed the same way, so the map holds only hashes,
              // under oldPwd and newPwd.
              str1 =SystemUtils.hashString(oldPwd);
              str2 =SystemUtils.hashString(newPwd);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        param.put("newPwd",str2 );
        param.put("oldPwd", str1);
        RetrofitClient.getInstance().createService().updatePassword(param)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context, this) {
                    @Override
                    public void onFailure(ApiException error) {
                        if (null != loadingDialog) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean bean) {
                        if (null != loadingDialog) {
                            loadingDialog.dismiss();
                        }
                        if (null != view) {
                            // This path reports onUploadFinish rather than onUploadStart, so the
                            // view can tell this result apart from the changePhone and uploadHead
                            // ones.
                            view.onUploadFinish();
                        }
                    }
                });
    }

    @Override
    public void submitUserInfo(final ChangeUserInfoBean  userInfo,final LoadingDialog loadingDialog) {
        // All nine keys are always put, whatever their values, so the server always receives the
        // full set of profile fields.
        HashMap<String, Object> param = new HashMap<>();
        // A non-null address is put as its string form. The fields are put as returned, nulls
        // included.
        param.put("address", null == userInfo.getAddress() ? null : String.valueOf(userInfo.getAddress()));
        param.put("avatar", userInfo.getAvatar());
        param.put("birthday", userInfo.getBirthday());
        param.put("industry", userInfo.getIndustry());
        param.put("nickname", userInfo.getNickname());
        param.put("sex", userInfo.getSex());
        param.put("sign", userInfo.getSign());
        param.put("work", userInfo.getWork());
        // fields is passed as the bean's own object, with no conversion.
        param.put("fields",  userInfo.getFields());
        RetrofitClient.getInstance().createService().updateUserInfo(param)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context, this) {
                    @Override
                    public void onFailure(ApiException error) {
                        if (null != loadingDialog) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean bean) {
                        if (null != loadingDialog) {
                            loadingDialog.dismiss();
                        }
                        if (null != view && null != bean ) {
                            // On success the same userInfo that was passed in is handed back, so
                            // the view can apply the submitted values alongside the server's code
                            // and message.
                            view.onChangeUserInfoSuccess(userInfo,bean.code, bean.msg);
                        }
                    }
                });
    }

}
