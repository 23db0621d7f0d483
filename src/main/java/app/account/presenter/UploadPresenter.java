/*
 * Uploads one image file as a multipart form part and hands the returned URL string to
 * UploadContract.View2.onUploaded. upload checks the path, shows the optional loading dialog, then
 * posts the part to a URL built from ServerEnvironment.currentHeader. The dialog is dismissed here
 * on failure and on unusable responses. After a usable response the presenter leaves it showing.
 */
package app.account.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;

import app.net.error.ApiException;
import api.endpoints.ServerEnvironment;
import e.j.a.m.contract.UploadContract;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadPresenter extends BasePresenter<UploadContract.View2> implements UploadContract.Presenter {

    public UploadPresenter(Context context, UploadContract.View2 view) {
        super(context, view);
    }

    @Override
    public void upload(String path, LoadingDialog loadingDialog) {
        // A null or empty path shows a short toast and returns before any dialog appears or any
        // request is sent.
        if (TextUtils.isEmpty(path)) {
            ToastTextUtils.showShortText("请上传有效图片");
            return;
        }
        // The File is not checked for existence here.
        File file = new File(path);
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // The media type is always image/jpg, whatever the file's extension.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The form field is named "file" and uses the file's own name as the filename.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        RetrofitClient.getInstance().createService()
                .uploadFile(ServerEnvironment.currentHeader + "blade-resource/storage/file/tenantUpload", false, part)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context, this) {

                    @Override
                    public void onFailure(ApiException error) {
                        // A failure dismisses the dialog and gives the view no callback.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean response) {
                        // Both a view and non-null data are required; the URL is data.toString().
                        // Otherwise the view gets no callback, so the dialog is closed here; the
                        // view closes it after its next step.
                        if (response == null || view == null || response.data == null) {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            return;
                        }
                        view.onUploaded(response.data.toString());

                    }
                });
    }
}
