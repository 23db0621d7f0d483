/*
 * Drives the in-app APK update through one shared instance. checkUpdate stores the update info,
 * then either starts the download at once when both storage permissions are held or shows the
 * update dialog. The dialog's update-now action asks for storage permission and downloads only if
 * the dialog is still showing. A progress of 100 sets downloadFinished, and the later success
 * checks the file hash, opens the installer and exits the process. The instance keeps updateInfo,
 * downloadUrl, the dialog and the latest Activity between calls.
 */
package app.download;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.galdara.commonbase.baselib.base.CommonApplication;
import com.galdara.commonbase.baselib.bean.CheckApkUpdateBean;
import com.galdara.commonbase.baselib.dialog.UpdateApkDialog2;
import com.galdara.commonbase.baselib.utils.ApkUtils;
import com.galdara.commonbase.baselib.utils.PermissionHelper;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

//负责项目中APK下载和安装的相关逻辑
public class ApkUpdater implements EasyPermissions.PermissionCallbacks {
    public static final int PERMISSION_REQUEST_CODE = 10;
    private static String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static ApkUpdater instance;
    private Activity activity;
    private UpdateApkDialog2 updateDialog;
    private ProgressDialog progressDialog;

    private String downloadUrl;
    /**
     * 下载进度是否已到100%
     */
    private boolean downloadFinished = false;
    /**
     * Replaced on every checkUpdate, even by null, and read later by the dialog and by the hash
     * check in onDownloadSuccess.
     */
    private CheckApkUpdateBean updateInfo;

    //更新弹窗的操作回调
    class DialogCallback implements UpdateApkDialog2.UpdateApkListener {
        private UpdateCallback listener;

        public DialogCallback(UpdateCallback listener) {
            this.listener = listener;
        }


        @Override
        public void onUpdateNow() {
            checkInstallPermission();
        }


        //下载进度到达100%
        @Override
        public void onDownloadFinished() {
            // This is the only assignment to true in this class and nothing resets it, so after
            // one full download it stays true for later ones on this instance.
            downloadFinished = true;
        }


        //下载结束
        @Override
        public void onDownloadSuccess(String path) {
            // A success that came without a progress report of exactly 100 is shown as a failure
            // and nothing is installed.
            if (downloadFinished) {
                //校验安装包MD5，一致或未提供时安装
                String md5 = updateInfo.getVersionMd5();
                // An empty expected value skips the check; otherwise the value from
                // ApkUtils.INSTANCE.getFileSha1 must equal it exactly, case included. The process
                // exits after this either way, so a mismatch ends the app without installing.
                if (TextUtils.isEmpty(md5) || ApkUtils.INSTANCE.getFileSha1(path).equals(md5)) {
                    installApk(new File(path));
                }
                // 结束应用进程
                System.exit(0);
            } else {
                ToastTextUtils.showShortText("下载失败");
            }
        }

        @Override
        public void onCancelUpdate() {
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }

    /**
     * Used when the download starts without a dialog, that is when checkUpdate already found the
     * permissions; it forwards only progress 100 and success, and drops start and error events.
     */
    class DefaultDownloadListener implements DownloadListener {
        private DialogCallback callback = new DialogCallback(null);

        public DefaultDownloadListener() {
        }

        @Override
        public void onDownloadStart() {
        }

        @Override
        public void onProgress(int progress) {
            if (progress == 100) {
                if (this.callback != null) {
                    this.callback.onDownloadFinished();
                }
            }
        }

        @Override
        public void onSuccess(String path) {
            if (this.callback != null) {
                this.callback.onDownloadSuccess(path);
            }
        }

        @Override
        public void onError(String error) {
        }
    }

    private ApkUpdater(Activity act) {
        this.activity = act;
    }

    /**
     * The first call creates the instance; later calls only swap in the given Activity, which is
     * then used for a new dialog, the permission request and the install intent.
     */
    public static synchronized ApkUpdater getInstance(Activity act) {
        if (instance == null) {
            instance = new ApkUpdater(act);
        } else {
            instance.setActivity(act);
        }

        return instance;
    }

    private void setActivity(Activity activity) {
        this.activity = activity;
    }


    // 检查更新并判断存储权限
    public void checkUpdate(CheckApkUpdateBean info, UpdateCallback listener) {
        this.updateInfo = info;
        // Null info or no update goes to onNoUpdate. With an update, held permissions mean an
        // immediate download with no dialog, which is skipped if the URL is empty; missing
        // permissions show the dialog.
        if (info != null && info.isUpdate()) {
            this.downloadUrl = info.getDownloadUrl();
            if (EasyPermissions.hasPermissions(activity, STORAGE_PERMISSIONS)) {
                if (!TextUtils.isEmpty(downloadUrl)) {
                    startDownload();
                }
            } else {
                showUpdateDialog(listener);
            }
        } else if (listener != null) {
            listener.onNoUpdate();
        }
    }

    //更新
    private void downloadIfReady() {
        // Reached only from the permission callback; if no dialog is showing, the grant leads to
        // no download.
        if (updateDialog != null && updateDialog.isShowing()) {
            if (!TextUtils.isEmpty(downloadUrl)) {
                startDownload();
            } else {
                ToastTextUtils.showShortText("下载地址错误");
            }
        }
    }


    private void showUpdateDialog(UpdateCallback listener) {
        // The dialog is built once and reused, so the UpdateCallback from the first call that
        // reaches here stays bound to it and later listeners are ignored.
        if (updateDialog == null) {
            updateDialog = new UpdateApkDialog2(activity, new DialogCallback(listener));
            updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true for the back key consumes it, so back cannot dismiss the
                    // dialog.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
        if (!updateDialog.isShowing()) {
            updateDialog.showUpdate(updateInfo);
        }
    }

    //下载安装
    private void startDownload() {
        //下载更新
        DownloadListener listener = updateDialog == null ? (new DefaultDownloadListener()) : updateDialog;
        // The dialog itself serves as the DownloadListener when it exists; the file is requested
        // under the fixed name given below in the app's external files directory.
        FileDownloader downloader = new FileDownloader(listener);
        File file = CommonApplication.getInstance().getExternalFilesDir(null);
        downloader.startDownload(downloadUrl, file, "smxOnline.apk");
    }


    private void installApk(File file) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            // From API 24 a file URI handed to another app is rejected, so a FileProvider content
            // URI with authority package name plus ".provider" is used; that authority has to be
            // declared for this to succeed.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getApplicationContext().getPackageName() + ".provider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            activity.grantUriPermission(activity.getApplicationContext().getPackageName(), uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //请求存储权限，获得后开始下载
    public void checkInstallPermission() {
        PermissionHelper.getInstance().requestStorage(activity, granted -> {
            if (granted) {
                downloadIfReady();
            }
        });
    }

    //更新结果回调：无更新、弹窗取消
    public interface UpdateCallback {
        void onNoUpdate();

        void onDismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results are passed on to PermissionHelper, which made the request in
        // checkInstallPermission.
        PermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }
}
