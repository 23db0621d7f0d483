/*
 * Drives a face verification flow against the server and reports each step to the bound view.
 * startFaceVerify fetches a FaceVerifySignResultBean, and requestFaceVerify does the same with an
 * optional ID card and name. uploadFaceImage posts a photo and yields its URL, verifyFace submits
 * that URL with an order number, and requestFaceSign reports an outcome for an order. The class
 * holds no state between calls, so the caller must carry the URL and order number from one step to
 * the next. Every failure except requestFaceSign's reaches the matching view callback as null or
 * false.
 */
package app.user.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.contract.FaceVerifyContract;
import app.net.error.ApiException;
import api.endpoints.ServerEnvironment;
import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.FaceVerifySignResultBean;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 人脸识别
 */
public class FaceVerifyPresenter extends BasePresenter<FaceVerifyContract.FaceVerifyView> implements FaceVerifyContract.FaceVerifyPresenter {

    public FaceVerifyPresenter(Context context, FaceVerifyContract.FaceVerifyView view) {
        super(context, view);
    }

    @Override
    public void startFaceVerify() {
        RetrofitClient.getInstance().createService().getFaceVerifySign()
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<FaceVerifySignResultBean>>(context, this) {
                    @Override
                    public void onFailure(ApiException error) {
                        if (null != view) {
                            view.onFaceSignResult(null, false);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean<FaceVerifySignResultBean> bean) {
                        if (null != view) {
                            view.onFaceSignResult(bean.data, true);
                        }
                    }
                });
    }

    /**
     * Only isSuccess and orderNo go to the server. errorCode and errorMsg stay local and are shown
     * in only one branch below.
     */
    @Override
    public void requestFaceSign(boolean isSuccess, String orderNo, String errorCode, String errorMsg) {
        HashMap<String, Object> param = new HashMap<>(2);
        param.put("isSuccess", isSuccess);
        param.put("orderNo", orderNo);
        RetrofitClient.getInstance().createService().reportFaceVerifyResult(param)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context, this) {

                    @Override
                    public void onFailure(ApiException error) {
                        if (null != view) {
                            // When the request itself fails, the view gets the caller's isSuccess
                            // with the request error's code and message, each converted to text.
                            view.showFaceVerifyError(isSuccess, String.valueOf(error.code), String.valueOf(error.message));
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean bean) {
                        if (null != view) {
                            // Every outcome goes to showFaceVerifyError. A reported failure that
                            // the server accepts with code 200 shows the caller's own errorCode
                            // and errorMsg. Every other case shows the server's code and message.
                            // For example, isSuccess false with code 200 shows errorCode, while
                            // code 500 shows "500".
                            if (!isSuccess) {
                                if (bean.code == 200) {
                                    view.showFaceVerifyError(isSuccess, errorCode, errorMsg);
                                } else {
                                    view.showFaceVerifyError(isSuccess, String.valueOf(bean.code), String.valueOf(bean.msg));
                                }
                            } else {
                                view.showFaceVerifyError(isSuccess, String.valueOf(bean.code), String.valueOf(bean.msg));
                            }
                        }
                    }
                });
    }

    @Override
    public void uploadFaceImage(File file) {
        // The file goes out as a multipart part named file, carrying its own file name and the
        // image/jpg type.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // The upload URL is the current environment's header joined to a fixed path, and false is
        // passed straight through to uploadFile.
        RetrofitClient.getInstance().createService().uploadFile(ServerEnvironment.currentHeader+"blade-resource/storage/file/tenantUpload", false, part)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context, this) {

                    @Override
                    public void onFailure(ApiException error) {
                        if (null != view) {
                            view.showSignState(null, false);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean bean) {
                        // photoUrl stays empty unless the response carries data, which is turned
                        // into text with toString. An empty result is reported exactly like a
                        // failure, as null and false.
                        String photoUrl = "";
                        if (bean != null && bean.data != null) {
                            photoUrl = bean.data.toString();
                        }
                        if (null != view) {
                            if (!TextUtils.isEmpty(photoUrl)) {
                                view.showSignState(photoUrl, true);

                            } else {
                                view.showSignState(null, false);
                            }

                        }
                    }
                });
    }

    @Override
    public void requestFaceVerify( String idCardNo, String userName) {
        HashMap<String, Object> param = new HashMap<>(2);
        // A blank ID card or name is left out of the map instead of being sent empty.
        if (!TextUtils.isEmpty(idCardNo)) {
            param.put("idCard", idCardNo);
        }
        if (!TextUtils.isEmpty(userName)) {
            param.put("name", userName);
        }
        RetrofitClient.getInstance().createService().requestFaceVerifySign(param)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<FaceVerifySignResultBean>>(context, this) {
                    @Override
                    public void onFailure(ApiException error) {
                        if (null != view) {
                            view.onFaceVerifyResult(null, false);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean<FaceVerifySignResultBean> bean) {
                        if (null != view) {
                            view.onFaceVerifyResult(bean.data, true);
                        }
                    }
                });
    }

    @Override
    public void verifyFace(String photoUrl, String idCardNo, String userName, String orderNo) {
        HashMap<String, Object> param = new HashMap<>(4);
        if (!TextUtils.isEmpty(idCardNo)) {
            param.put("idCard", idCardNo);
        }
        if (!TextUtils.isEmpty(userName)) {
            param.put("name", userName);
        }
        // faceUrl and orderNo are always put, even when they are null or empty.
        param.put("faceUrl", photoUrl);
        param.put("orderNo", orderNo);

        RetrofitClient.getInstance().createService().submitFaceVerify(param)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context, this) {

                    @Override
                    public void onFailure(ApiException error) {
                        if (null != view) {
                            view.showFaceVerifyResult(false);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean bean) {
                        if (null != view) {
                            // Success here means only that the request returned without error. The
                            // response body is not inspected.
                            view.showFaceVerifyResult(true);
                        }
                    }
                });
    }
}
