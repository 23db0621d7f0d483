/*
 * Upload contract: UploadPresenter takes a path and an optional dialog, then calls onUploaded with
 * the response data as a string.
 */
package e.j.a.m.contract;

import com.galdara.commonbase.baselib.base.BaseView;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;

public interface UploadContract {

    interface View2 extends BaseView {
        void onUploaded(String url);
    }


    interface Presenter {
        void upload(String path, LoadingDialog loadingDialog);
    }

}
