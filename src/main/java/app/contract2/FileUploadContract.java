/*
 * Declares a presenter that uploads a list of files while showing a loading dialog, and a view
 * that receives a list of strings on success.
 */
package app.contract2;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;

import java.io.File;
import java.util.List;

/**
 * @describe 文件上传Contract
 */
public interface FileUploadContract {

    interface FileUploadPresenter {
        void uploadFiles(List<File> fileList, LoadingDialog loadingDialog);
    }

    interface FileUploadView extends BaseView {
        void onUploadSuccess(List<String> successList);
    }
}
