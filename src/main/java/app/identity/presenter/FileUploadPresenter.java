package app.identity.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import api.endpoints.ServerEnvironment;
import app.contract2.FileUploadContract;
import app.net.error.ApiException;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传文件
 */

public class FileUploadPresenter extends BasePresenter<FileUploadContract.FileUploadView> implements FileUploadContract.FileUploadPresenter {


    public FileUploadPresenter(Context context, FileUploadContract.FileUploadView view) {
        super(context, view);
    }

    @Override
    public void uploadFiles(List<File> files, LoadingDialog loadingDialog) {
        // A null or empty list returns before the dialog is shown. The view then gets no callback
        // at all.
        if (files == null || files.size() == 0) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        upload(files, new ArrayList<>(), loadingDialog);
    }

    private void upload(List<File> files, ArrayList<String> urls, LoadingDialog loadingDialog) {
        // The files are uploaded one after another, each sent as form field file, using its own
        // name and type image/jpg; urls holds the addresses of those already uploaded.
        File file = files.get(urls.size());
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // The full URL is baseUrl plus a fixed path, so it follows whatever environment baseUrl
        // points at.
        RetrofitClient.getInstance().createService().uploadFile(ServerEnvironment.currentHeader + "blade-resource/storage/file/tenantUpload", false, body)
                .compose(SchedulerTransformers.<ResponseBean>ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context, this) {
                    @Override
                    public void onFailure(ApiException e) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (view != null) {
                            // Failure is reported through onUploadSuccess with null. The view must
                            // treat a null list as failure.
                            view.onUploadSuccess(null);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean bean) {
                        // The URL is the string form of data, and the code is not checked. An
                        // empty string gives a null list, the same signal as failure. Otherwise
                        // the next file follows, and the last one gives the URLs in file order.
                        String url = bean.data == null ? null : bean.data.toString();
                        ArrayList<String> list = null;
                        if (!TextUtils.isEmpty(url)) {
                            list = urls;
                            list.add(url);
                            if (list.size() < files.size()) {
                                upload(files, list, loadingDialog);
                                return;
                            }
                        }
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (view != null) {
                            view.onUploadSuccess(list);
                        }
                    }
                });
    }
}
